/*
 * Holds one process-wide OnboardingListInjector and, through it, builds the list subcomponent from
 * OnboardingInjector's component the first time component is read. Later reads return that same
 * subcomponent until clear() drops both the holder and its subcomponent, so the next getInstance()
 * and component read build fresh ones.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di

import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingInjector

class OnboardingListInjector private constructor() {

    companion object {
        private var instance: OnboardingListInjector? = null

        fun getInstance(): OnboardingListInjector {
            if (instance == null) {
                instance = OnboardingListInjector()
            }
            return instance!!
        }

        /**
         * Nulls the subcomponent first, so code still holding the old injector builds a new graph
         * on its next component read instead of reusing the cleared one.
         */
        fun clear() {
            instance?.subcomponent = null
            instance = null
        }
    }

    private var subcomponent: OnboardingListSubcomponent? = null

    val component: OnboardingListSubcomponent
        get() {
            // Built once per injector, with a new, empty OnboardingListModule.
            if (subcomponent == null) {
                subcomponent = OnboardingInjector.getInstance().component.makeListSubcomponent(
                    OnboardingListModule()
                )
            }
            return subcomponent!!
        }
}
