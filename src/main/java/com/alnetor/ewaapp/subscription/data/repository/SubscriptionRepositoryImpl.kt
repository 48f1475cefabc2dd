/*
 * Loads subscription plan lists and activates store purchases through a SubscriptionPlansService,
 * with every call subscribed on the RxJava IO scheduler. The two plan queries unwrap the
 * response's result and turn a null plans list into an empty list, so callers never get null.
 * getPlansByNames reuses the detail query and keeps only each plan's name and discount. Both
 * activations return the service's Completable unchanged apart from the scheduler.
 */
package com.alnetor.ewaapp.subscription.data.repository

import com.alnetor.ewaapp.api.fields.FieldsHelper
import com.alnetor.ewaapp.models.SubscriptionPlan
import com.alnetor.ewaapp.models.SubscriptionPlanDetail
import com.alnetor.ewaapp.subscription.data.model.ActivateHuaweiPayRequestModel
import com.alnetor.ewaapp.subscription.data.model.ActivateSubscriptionRequestModel
import com.alnetor.ewaapp.subscription.data.net.SubscriptionPlansService
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SubscriptionRepositoryImpl(
        private val service: SubscriptionPlansService,
        private val fieldsHelper: FieldsHelper
) : SubscriptionRepository {

    /**
     * Builds on the detail query, so it shares its name trimming, IO scheduling and empty-list
     * fallback. Each detail becomes a SubscriptionPlan built from its name and discount.
     */
    override fun getPlansByNames(names: List<String>): Single<List<SubscriptionPlan>> =
            getDetailPlansByNames(names)
                    .map { list -> list.map { SubscriptionPlan(it.name, it.discount) } }

    override fun getDetailPlansByNames(names: List<String>): Single<List<SubscriptionPlanDetail>> {
        // Names are trimmed and sent as one comma-separated string, so [" monthly", "yearly "]
        // goes out as "monthly,yearly". An empty list sends an empty string.
        return service.getDetailPlansByNames(names.map { it.trim() }.joinToString(","))
                .subscribeOn(Schedulers.io())
                .map { it.result.plans ?: emptyList() }
    }

    override fun getAllStripePlans(currency: String): Single<List<SubscriptionPlanDetail>> =
            service.getAllStripeSubscriptionPlans(currency)
                    .subscribeOn(Schedulers.io())
                    .map { it.result.plans ?: emptyList() }

    override fun activateSubscription(productId: String, purchaseToken: String): Completable {
        // The bill fields are converted to a String with toString and sent in the same request
        // model as the product id and purchase token.
        val model = ActivateSubscriptionRequestModel(fieldsHelper.getBillFields().toString(), productId, purchaseToken)
        return service.activateSubscription(model)
                .subscribeOn(Schedulers.io())
    }

    override fun activateHuaweiSubscription(activateModel: ActivateHuaweiPayRequestModel): Completable =
            service.activateHuaweiPay(activateModel)
                    .subscribeOn(Schedulers.io())
}
