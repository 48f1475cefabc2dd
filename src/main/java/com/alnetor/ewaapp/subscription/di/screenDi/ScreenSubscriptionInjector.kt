/*
 * Caches at most one screen subscription component per Tag inside a lazily created singleton, so
 * fragments in the same flow share its scoped presenter. getComponent builds the component on the
 * first request for a tag and reuses it after that. clear removes one tag and drops the singleton
 * once no tags remain.
 */
package com.alnetor.ewaapp.subscription.di.screenDi

import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingInjector
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityInjector

class ScreenSubscriptionInjector private constructor() {

	/**
	 * An entry stays here until clear is called for its tag.
	 */
	private var component: MutableMap<Tag, ScreenSubscriptionComponent> = mutableMapOf()

	fun getComponent(tag: Tag): ScreenSubscriptionComponent {
		if (component[tag] != null) {
			return component[tag]!!
		}
		// Each tag builds its screen component from the matching parent component
		component[tag] = when (tag) {
			Tag.ONBOARDING -> OnboardingInjector.getInstance().component.makeScreenSubscriptionComponent(ScreenSubscriptionModule())
			Tag.SUBSCRIPTION -> SubsActivityInjector.instance.component.makeScreenSubscriptionComponent(ScreenSubscriptionModule())
		}
		return component[tag]!!
	}

	enum class Tag {
		ONBOARDING, SUBSCRIPTION
	}

	companion object {

		private var instanceOrNull: ScreenSubscriptionInjector? = null
		fun getInstance(): ScreenSubscriptionInjector {
				if (instanceOrNull == null) {
					instanceOrNull = ScreenSubscriptionInjector()
				}
				return instanceOrNull!!
			}

		/**
		 * After the last tag is removed, the next getInstance call starts over with an empty map,
		 * and new components are built on demand.
		 */
		fun clear(tag: Tag){
			instanceOrNull?.component?.remove(tag)?:null
			if (instanceOrNull?.component?.isEmpty() == true) {
				instanceOrNull = null
			}
		}
	}
}
