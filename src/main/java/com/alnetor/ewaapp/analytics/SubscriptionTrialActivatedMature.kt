/*
 * Reduced variant of the trial-activated event under its own name. It sends only the source page,
 * product, trial length and payment system, all as strings.
 */
package com.alnetor.ewaapp.analytics

class SubscriptionTrialActivatedMature(
    private val sourcePage: String,
    private val product: String,
    private val trialDays: Int,
    private val paymentSystem: String,
) : AnalyticEvent() {
    override val eventName = "ActivatedTrialSubscription_Mature"

    /**
     * The event name doubles as afEventName, with an empty subtype.
     */
    override val afEventName = eventName
    override val afSubtype = ""

    override fun params(): Map<String, String> {
        return mapOf(
            "sourcePage" to sourcePage,
            "product_identifier" to product,
            "trial_days" to trialDays.toString(),
            "payment_system" to paymentSystem,
        )
    }
}
