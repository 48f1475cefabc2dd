/*
 * Referral event with the fixed name RPCopyLink_CloseTapped and the inherited ReferralProgramme
 * category.
 */
package com.alnetor.ewaapp.analytics

class ReferralPopupCloseClicked: ReferralAnalyticEvent() {
    override val eventName: String = "RPCopyLink_CloseTapped"

}
