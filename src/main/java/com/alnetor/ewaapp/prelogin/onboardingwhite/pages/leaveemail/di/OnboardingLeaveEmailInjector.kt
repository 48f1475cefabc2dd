/*
 * Builds one e-mail page subcomponent from the onboarding component when it is first needed and
 * keeps it in a single static holder until clear() drops both.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.di

import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingInjector

/**
 * Keeps the e-mail page subcomponent until clear(); it is built from the onboarding component.
 */
class OnboardingLeaveEmailInjector private constructor() {

    private var subcomponent: OnboardingLeaveEmailSubComponent? = null

    /**
     * The first call fixes the subcomponent, and later calls return that same one until clear(),
     * so its scoped objects are shared between injections.
     */
    fun getComponent(): OnboardingLeaveEmailSubComponent {
        if (subcomponent == null) {
            subcomponent = OnboardingInjector.getInstance().component
                .makeLeaveEmailSubComponent(OnboardingLeaveEmailModule())
        }
        return subcomponent!!
    }

    companion object {
        private var instance: OnboardingLeaveEmailInjector? = null

        @JvmStatic
        fun getInstance(): OnboardingLeaveEmailInjector {
            if (instance == null) {
                instance = OnboardingLeaveEmailInjector()
            }
            return instance!!
        }

        @JvmStatic
        fun clear() {
            // The subcomponent is dropped together with the holder, so the next getInstance starts
            // empty and builds a new subcomponent.
            instance?.subcomponent = null
            instance = null
        }
    }
}
