/*
 * Declares the network calls of the subscription feature as RxJava types. The two activation calls
 * take a request model and signal only completion or error. The two plan lookups each emit one
 * wrapped plans response, selected either by a names string or by a region.
 */
package com.alnetor.ewaapp.subscription.data.net;

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper;
import com.alnetor.ewaapp.models.AllSubscriptionPlansResponse;
import com.alnetor.ewaapp.subscription.data.model.ActivateHuaweiPayRequestModel;
import com.alnetor.ewaapp.subscription.data.model.ActivateSubscriptionRequestModel;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SubscriptionPlansService {

    Completable activateSubscription(ActivateSubscriptionRequestModel activateSubscriptionModel);

    Completable activateHuaweiPay(ActivateHuaweiPayRequestModel activateHuaweiPayModel);

    Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> getDetailPlansByNames(String plansNamesStr);

    Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> getAllStripeSubscriptionPlans(String region);

}
