/*
 * Dagger subcomponent that builds the onboarding object graph from OnboardingModule and
 * OnboardingRecommendationsModule on top of the bindings it inherits from its parent. It injects
 * the onboarding activity and three page fragments. It also creates the child subcomponents for
 * the language, list, welcome, leave-email and subscription screens. The injector obtains it from
 * the app component with a fresh OnboardingModule.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.di

import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di.OnboardingChooseLanguageModule
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di.OnboardingChooseLanguageSubcomponent
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.di.OnboardingLeaveEmailModule
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.di.OnboardingLeaveEmailSubComponent
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingListModule
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di.OnboardingListSubcomponent
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramCalculatingFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramReportFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.di.OnboardingRecommendationsModule
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeModule
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di.OnboardingWelcomeSubcomponent
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentScope
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionComponent
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionModule

import dagger.Subcomponent

@Subcomponent(
    modules = [
	OnboardingModule::class,
	OnboardingRecommendationsModule::class
    ]
)
/**
 * Both scopes are on one component, so bindings marked with either annotation are cached once per
 * instance of this component.
 */
@OnboardingScope
@PaymentScope
interface OnboardingComponent {

    fun inject(onboardingActivity: OnboardingActivity)

    fun inject(onboardingRecommendationsFragment: OnboardingRecommendationsFragment)

    fun inject(onboardingProgramCalculatingFragment: OnboardingProgramCalculatingFragment)

    fun inject(onboardingProgramReportFragment: OnboardingProgramReportFragment)

    /**
     * Each factory method takes the child's module instance and returns a new child subcomponent
     * that can also use every binding visible here, including the scoped repository and
     * interactor.
     */
    fun makeLanguageSubcomponent(module: OnboardingChooseLanguageModule): OnboardingChooseLanguageSubcomponent

    fun makeListSubcomponent(module: OnboardingListModule): OnboardingListSubcomponent

    fun makeWelcomeSubcomponent(module: OnboardingWelcomeModule): OnboardingWelcomeSubcomponent

    fun makeLeaveEmailSubComponent(module: OnboardingLeaveEmailModule): OnboardingLeaveEmailSubComponent

    fun makeScreenSubscriptionComponent(module: ScreenSubscriptionModule): ScreenSubscriptionComponent
}
