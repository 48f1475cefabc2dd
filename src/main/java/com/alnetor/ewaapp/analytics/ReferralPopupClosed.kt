/*
 * Referral event with the fixed name RPCopyLink_Closed and the inherited ReferralProgramme
 * category.
 */
package com.alnetor.ewaapp.analytics

class ReferralPopupClosed: ReferralAnalyticEvent() {
    override val eventName: String = "RPCopyLink_Closed"

}
