/*
 * Dagger subcomponent that only fills the @Inject fields of OnboardingListFragment from its module
 * and its parent's bindings.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di

import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.OnboardingListFragment
import dagger.Subcomponent

@Subcomponent(modules = [OnboardingListModule::class])
interface OnboardingListSubcomponent {
    fun inject(fragment: OnboardingListFragment)
}
