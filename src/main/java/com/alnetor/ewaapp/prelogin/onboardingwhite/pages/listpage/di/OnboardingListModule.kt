/*
 * Declares an empty Dagger module that OnboardingListInjector passes when creating the list
 * subcomponent.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di

import dagger.Module

@Module
class OnboardingListModule
