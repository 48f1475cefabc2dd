package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.di

import dagger.Module

/**
 * No bindings of its own: the e-mail page uses the onboarding component's interactor.
 */
@Module
class OnboardingLeaveEmailModule
