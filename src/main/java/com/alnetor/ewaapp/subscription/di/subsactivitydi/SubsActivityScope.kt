package com.alnetor.ewaapp.subscription.di.subsactivitydi

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Lifetime is one SubsActivityComponent instance, held by SubsActivityInjector.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubsActivityScope
