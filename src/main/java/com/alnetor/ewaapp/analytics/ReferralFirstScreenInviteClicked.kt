/*
 * Referral event with the fixed name RPInitiate_InviteTapped and the inherited ReferralProgramme
 * category.
 */
package com.alnetor.ewaapp.analytics

class ReferralFirstScreenInviteClicked: ReferralAnalyticEvent() {
    override val eventName: String = "RPInitiate_InviteTapped"
}
