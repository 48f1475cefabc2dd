/*
 * Singleton that lazily builds one SubsActivityComponent from the application's appComponent and
 * reuses it until clear drops both.
 */
package com.alnetor.ewaapp.subscription.di.subsactivitydi

import com.alnetor.ewaapp.EwaApp

class SubsActivityInjector private constructor() {

	val component: SubsActivityComponent
		get() {
			if (componentOrNull == null) {
				// If EwaApp or its appComponent is null at first read, componentOrNull stays null
				// and the !! below throws.
				componentOrNull = EwaApp.getInstance()?.appComponent?.let {
					it.makeSubsActivityComponent(SubsActivityModule())
				}
			}
			return componentOrNull!!
		}

	private var componentOrNull: SubsActivityComponent? = null

	companion object {

		private var instanceOrNull: SubsActivityInjector? = null
		val instance: SubsActivityInjector
			get() {
				if (instanceOrNull == null) {
					instanceOrNull =
							SubsActivityInjector()
				}
				return instanceOrNull!!
			}

		fun clear(){
			instanceOrNull?.componentOrNull = null
			instanceOrNull = null
		}
	}
}
