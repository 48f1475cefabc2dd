/*
 * Lazily builds and caches one language-choice subcomponent, made from the parent onboarding
 * component with a fresh module, behind a process-wide singleton holder. clear() drops both, so
 * the next getInstance() and component read build new ones.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di

import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingInjector

class OnboardingChooseLanguageInjector private constructor() {

    private var componentField: OnboardingChooseLanguageSubcomponent? = null

    val component: OnboardingChooseLanguageSubcomponent
        get() {
        // Created on first read only; later reads return the same subcomponent until clear() is
        // called.
        if (componentField == null) {
            componentField = OnboardingInjector.getInstance().component
                .makeLanguageSubcomponent(OnboardingChooseLanguageModule())
        }
        return componentField!!
    }

    companion object {

        private var instance: OnboardingChooseLanguageInjector? = null

        fun getInstance(): OnboardingChooseLanguageInjector {
            if (instance == null) {
                instance = OnboardingChooseLanguageInjector()
            }
            return instance!!
        }

        fun clear() {
            if (instance != null) {
                instance!!.componentField = null
            }
            instance = null
        }
    }

}
