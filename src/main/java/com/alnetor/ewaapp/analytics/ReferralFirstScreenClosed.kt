/*
 * Referral event with the fixed name RPInitiate_Closed and the inherited ReferralProgramme
 * category.
 */
package com.alnetor.ewaapp.analytics

class ReferralFirstScreenClosed: ReferralAnalyticEvent() {
    override val eventName: String = "RPInitiate_Closed"
}
