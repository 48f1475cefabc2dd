/*
 * Scope annotation marking bindings kept once per ScreenSubscriptionComponent.
 */
package com.alnetor.ewaapp.subscription.di.screenDi

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenSubscriptionScope
