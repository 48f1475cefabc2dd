/*
 * Tells Moxy how to fill the fragment's presenter field. One local PresenterField named
 * "presenter", with no tag, gets its instance from the fragment's providePresenter and binds it
 * back into the field, cast to StartDuelPresenter. The returned list always holds just that one
 * field.
 */
package com.alnetor.ewaapp.duelsgame.presentation.start

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `StartDuelFragment$$PresentersBinder` : PresenterBinder<StartDuelFragment>() {

	inner class presenterBinder : PresenterField<StartDuelFragment>(
			"presenter",
			PresenterType.LOCAL,
			null,
			StartDuelPresenter::class.java
	) {

		override fun bind(target: StartDuelFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as StartDuelPresenter
		}

		override fun providePresenter(delegateView: StartDuelFragment): MvpPresenter<*> {
			return delegateView.providePresenter()
		}
	}

	override fun getPresenterFields(): MutableList<PresenterField<StartDuelFragment>> {
		val presenterFields = ArrayList<PresenterField<StartDuelFragment>>(1)
		presenterFields.add(presenterBinder())
		return presenterFields
	}

}
