/*
 * Lets the presenter show the subscription fragment and receives purchase results.
 */
package com.alnetor.ewaapp.subscription.presentation

interface SubscriptionActivityView : SubscriptionSuccessCallback {

    fun showSubscriptionFragment()
}
