package com.alnetor.ewaapp.subscription.di.paymentdi

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Lifetime of one payment controller: one component that includes PaymentControllerModule.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentScope
