/*
 * Referral event with the fixed name RPProgress_Closed and the inherited ReferralProgramme
 * category.
 */
package com.alnetor.ewaapp.analytics

class ReferralFriendScreenClosed: ReferralAnalyticEvent() {
    override val eventName: String = "RPProgress_Closed"

}
