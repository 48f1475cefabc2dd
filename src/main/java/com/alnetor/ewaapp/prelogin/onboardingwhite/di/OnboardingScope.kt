/*
 * Dagger scope; marked bindings live as long as one OnboardingComponent instance.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.di

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class OnboardingScope
