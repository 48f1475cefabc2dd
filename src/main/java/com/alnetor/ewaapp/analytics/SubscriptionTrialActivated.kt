/*
 * Analytics event for an activated subscription trial. It reports the source page, product, trial
 * length, payment system, native language and config source as string parameters.
 */
package com.alnetor.ewaapp.analytics

class SubscriptionTrialActivated(
    private val sourcePage: String,
    private val product: String,
    private val trialDays: Int,
    private val paymentSystem: String,
    private val nativeLanguage: String,
    private val configType: String,
) : AnalyticEvent() {
    override val eventName = "ActivatedTrialSubscription"

    /**
     * The secondary name reuses eventName with an empty subtype, not the shared subscriptions
     * group.
     */
    override val afEventName = eventName
    override val afSubtype = ""

    override fun params(): Map<String, String> {
        return mapOf(
            "sourcePage" to sourcePage,
            "product_identifier" to product,
            "trial_days" to trialDays.toString(),
            "payment_system" to paymentSystem,
            "nativeLanguage" to nativeLanguage,
            "configSource" to configType
        )
    }
}
