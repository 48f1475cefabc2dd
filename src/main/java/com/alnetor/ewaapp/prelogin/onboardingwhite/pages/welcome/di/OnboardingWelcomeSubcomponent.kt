/*
 * Dagger subcomponent in OnboardingWelcomeScope, built from OnboardingWelcomeModule; inject fills
 * the fragment's injected members from it.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di

import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.OnboardingWelcomeFragment
import dagger.Subcomponent

@OnboardingWelcomeScope
@Subcomponent(modules = [OnboardingWelcomeModule::class])
interface OnboardingWelcomeSubcomponent {
    fun inject(fragment: OnboardingWelcomeFragment)
}
