/*
 * Declares a runtime-retained javax.inject scope annotation that Dagger can use to scope bindings
 * to one component instance.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingListScope
