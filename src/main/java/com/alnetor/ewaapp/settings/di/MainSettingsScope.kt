package com.alnetor.ewaapp.settings.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Lifetime is one MainSettingsComponent instance, which MainSettingsInjector caches.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MainSettingsScope
