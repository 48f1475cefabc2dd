/*
 * Dagger subcomponent for the e-mail page, marked with OnboardingEmailScope, so its scoped
 * bindings live as long as the instance that OnboardingLeaveEmailInjector keeps.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.di

import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.OnboardingLeaveLeaveEmailFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingEmailScope
import dagger.Subcomponent

@OnboardingEmailScope
@Subcomponent(modules = [OnboardingLeaveEmailModule::class])
interface OnboardingLeaveEmailSubComponent {
    fun inject(fragment: OnboardingLeaveLeaveEmailFragment)
}
