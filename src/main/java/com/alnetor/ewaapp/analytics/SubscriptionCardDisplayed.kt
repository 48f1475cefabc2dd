/*
 * SubscriptionCard category event with the fixed name SubscriptionCard_Displayed, built without
 * arguments.
 */
package com.alnetor.ewaapp.analytics

class SubscriptionCardDisplayed(): AnalyticEvent() {
    override val eventCategory: String = "SubscriptionCard"
    override val eventName: String = "SubscriptionCard_Displayed"
}
