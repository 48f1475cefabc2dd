/*
 * Contract for loading subscription plans and their details by name as Single results, and for
 * activating purchases as Completable, with separate activation for a Huawei request model.
 */
package com.alnetor.ewaapp.subscription.domain

import com.alnetor.ewaapp.models.SubscriptionPlan
import com.alnetor.ewaapp.models.SubscriptionPlanDetail
import com.alnetor.ewaapp.subscription.data.model.ActivateHuaweiPayRequestModel
import io.reactivex.Completable
import io.reactivex.Single

interface SubscriptionRepository {

    fun getPlansByNames(names: List<String>): Single<List<SubscriptionPlan>>
    /**
     * Returns Stripe plan details for the given currency.
     */
    fun getAllStripePlans(currency: String): Single<List<SubscriptionPlanDetail>>
    fun getDetailPlansByNames(names: List<String>): Single<List<SubscriptionPlanDetail>>
    fun activateSubscription(productId: String, purchaseToken: String): Completable
    fun activateHuaweiSubscription(activateModel: ActivateHuaweiPayRequestModel): Completable
}
