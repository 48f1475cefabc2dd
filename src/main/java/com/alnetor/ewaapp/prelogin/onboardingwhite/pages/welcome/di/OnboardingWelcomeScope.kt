/*
 * Scope annotation; bindings carrying it live once per subcomponent instance that carries it.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingWelcomeScope
