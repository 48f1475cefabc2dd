/*
 * Declares a runtime-retained javax.inject scope annotation, which Dagger can use to keep one
 * instance of a binding per scoped component.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingEmailScope
