/*
 * Dagger subcomponent for the onboarding flow that joins the onboarding and recommendations
 * modules. It injects the onboarding activity and the recommendations fragment. It also builds
 * child subcomponents for the list, welcome and language pages, each from a module instance the
 * caller passes in.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.di

import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di.OnboardingChooseLanguageModule
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di.OnboardingChooseLanguageSubcomponent
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingListModule
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingListSubcomponent
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.di.OnboardingRecommendationsModule
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeModule
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeSubcomponent
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity
import dagger.Subcomponent

@Subcomponent(
    modules = [
        OnboardingModule::class,
        OnboardingRecommendationsModule::class
    ]
)
/**
 * Bindings with this scope are created once per instance of this component and shared with every
 * child built from it.
 */
@OnboardingScope
interface OnboardingWhiteComponent {

    fun inject(activity: OnboardingActivity)
    fun inject (fragment: OnboardingRecommendationsFragment)

    // subcomponents
    fun makeListSubcomponent(module: OnboardingListModule): OnboardingListSubcomponent
    /**
     * Each call returns a new child that can use this component's bindings plus those of the given
     * module.
     */
    fun makeWelcomeSubcomponent(module: OnboardingWelcomeModule): OnboardingWelcomeSubcomponent
    fun makeLanguageSubcomponent(module: OnboardingChooseLanguageModule): OnboardingChooseLanguageSubcomponent
}
