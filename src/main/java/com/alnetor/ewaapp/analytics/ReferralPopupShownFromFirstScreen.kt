/*
 * Referral event with the fixed name RPCopyLink_Visited_Initiate and the inherited
 * ReferralProgramme category.
 */
package com.alnetor.ewaapp.analytics

class ReferralPopupShownFromFirstScreen: ReferralAnalyticEvent() {
    override val eventName: String = "RPCopyLink_Visited_Initiate"

}
