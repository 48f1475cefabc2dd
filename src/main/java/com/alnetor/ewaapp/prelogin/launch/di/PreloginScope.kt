package com.alnetor.ewaapp.prelogin.launch.di

import javax.inject.Scope

/**
 * Bindings created once per PreloginComponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PreloginScope
