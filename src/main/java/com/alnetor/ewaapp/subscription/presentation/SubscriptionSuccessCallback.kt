package com.alnetor.ewaapp.subscription.presentation

/**
 * Implemented by the activity that hosts a subscription fragment.
 */
interface SubscriptionSuccessCallback {

    fun doOnSubscriptionFinishedWithSuccess()

    /**
     * needToShowSupport is true when the user asked to contact support.
     */
    fun doOnPaymentServicesError(needToShowSupport: Boolean)
}
