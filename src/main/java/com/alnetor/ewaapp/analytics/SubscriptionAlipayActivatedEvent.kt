/*
 * NewSubscription category event with the fixed name Alipay_subscription, built without arguments.
 */
package com.alnetor.ewaapp.analytics

class SubscriptionAlipayActivatedEvent: AnalyticEvent() {
    override val eventCategory: String = "NewSubscription"
    override val eventName: String = "Alipay_subscription"
}
