/*
 * Holds one OnboardingComponent per lazily created OnboardingInjector, so every screen that asks
 * the injector shares the same onboarding-scoped objects until clear() drops them.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.di

import com.alnetor.ewaapp.EwaApp

class OnboardingInjector private constructor() {
    
    private var componentInstance: OnboardingComponent? = null

    val component: OnboardingComponent
        get() {
            if (componentInstance == null) {
                componentInstance = EwaApp.instance?.appComponent
                    ?.makeOnboardingComponent(OnboardingModule())
            }
            // Requires EwaApp.instance and its appComponent to be set on first access, otherwise
            // the !! throws NullPointerException.
            return componentInstance!!
        }

    companion object {

        private var sharedInstance: OnboardingInjector? = null

        fun getInstance(): OnboardingInjector {
                if (sharedInstance == null) {
                    sharedInstance = OnboardingInjector()
                }
                return sharedInstance!!
            }

        /**
         * After this call the next getInstance() creates a new injector, and the next component
         * access builds a new graph with fresh scoped instances.
         */
        fun clear() {
            sharedInstance?.componentInstance = null
            sharedInstance = null
        }
    }
}
