/*
 * Keeps one lazily created injector whose subcomponent is built on the first getComponent call
 * from the onboarding component with a fresh OnboardingWelcomeModule, then reused until clear
 * runs.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di

import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingInjector

class OnboardingWelcomeInjector private constructor() {

    companion object {
        private var INSTANCE: OnboardingWelcomeInjector? = null
        val instance: OnboardingWelcomeInjector
            get() {
                var localInstance = INSTANCE
                if (localInstance == null) {
                    localInstance = OnboardingWelcomeInjector()
                    INSTANCE = localInstance
                }
                return localInstance
            }
        /**
         * The subcomponent is nulled before the instance is dropped, so a caller still holding the
         * old instance gets a newly built subcomponent on its next getComponent call.
         */
        fun clear() {
            INSTANCE?.subcomponent = null
            INSTANCE = null
        }
    }

    private var subcomponent: OnboardingWelcomeSubcomponent? = null
    fun getComponent(): OnboardingWelcomeSubcomponent {
        if (subcomponent == null) {
            subcomponent = OnboardingInjector.getInstance().component.makeWelcomeSubcomponent(OnboardingWelcomeModule())
        }
        return subcomponent!!
    }

}
