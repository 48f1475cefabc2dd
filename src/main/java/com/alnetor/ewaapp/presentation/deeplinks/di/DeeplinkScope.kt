/*
 * Dagger scope annotation, kept at runtime, marking bindings shared within one DeeplinkComponent.
 */
package com.alnetor.ewaapp.presentation.deeplinks.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DeeplinkScope
