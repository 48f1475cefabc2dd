/*
 * Referral event with the fixed name RPCopyLink_Visited_Progress and the inherited
 * ReferralProgramme category.
 */
package com.alnetor.ewaapp.analytics

class ReferralPopupShownFromFriendScreen: ReferralAnalyticEvent() {
    override val eventName: String = "RPCopyLink_Visited_Progress"

}
