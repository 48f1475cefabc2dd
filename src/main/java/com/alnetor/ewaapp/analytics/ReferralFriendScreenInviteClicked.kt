/*
 * Referral event with the fixed name RPProgress_InviteTapped and the inherited ReferralProgramme
 * category.
 */
package com.alnetor.ewaapp.analytics

class ReferralFriendScreenInviteClicked: ReferralAnalyticEvent() {
    override val eventName: String = "RPProgress_InviteTapped"

}
