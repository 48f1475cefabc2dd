/*
 * Dagger subcomponent for the language page that only fills the @Inject fields of
 * OnboardingChooseLanguageFragment, using its parent's bindings.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di

import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.OnboardingChooseLanguageFragment
import dagger.Subcomponent

@Subcomponent(modules = [OnboardingChooseLanguageModule::class])
interface OnboardingChooseLanguageSubcomponent {
    fun inject(fragment: OnboardingChooseLanguageFragment)
}
