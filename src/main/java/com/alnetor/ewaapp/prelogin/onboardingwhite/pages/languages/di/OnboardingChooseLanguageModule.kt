package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.di

import dagger.Module

/**
 * No bindings of its own: the language page uses the onboarding component's.
 */
@Module
class OnboardingChooseLanguageModule
