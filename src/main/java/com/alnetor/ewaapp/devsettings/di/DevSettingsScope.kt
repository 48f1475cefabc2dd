package com.alnetor.ewaapp.devsettings.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Lifetime is one DevSettingsComponent, held by DevMenuActivity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DevSettingsScope
