/*
 * Abstracts one payment system. It loads store details for subscription plans as a Single, starts
 * purchases by plan id and cancels purchases as a Completable. Progress and results go to the
 * EventCallback listeners registered through addCallback.
 */
package com.alnetor.ewaapp.subscription.domain

import com.alnetor.ewaapp.models.PaymentSystem
import com.alnetor.ewaapp.models.SubscriptionPlan
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import io.reactivex.Completable
import io.reactivex.Single

interface PaymentController {
    interface EventCallback {
        fun paymentProcess(processing: Boolean)
        /**
         * fatalError is false whenever a caller leaves it out.
         */
        fun errorPayment(error: Throwable, fatalError: Boolean = false)
        fun successPayment()
        fun purchaseNotFound()
    }

    fun paymentSystem(): PaymentSystem

    fun getDetailPlans(plans: List<SubscriptionPlan>): Single<List<SubscriptionRealmItem>>

    fun addCallback(callback: EventCallback)

    fun removeCallback(callback: EventCallback)

    fun clearCache()

    fun activatePurchaseIfExists()

    fun cancelPurchases(): Completable

    fun buyPlan(planId: String)
}
