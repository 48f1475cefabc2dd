/*
 * Referral event with the fixed name RPCopyLink_CopyTapped and the inherited ReferralProgramme
 * category.
 */
package com.alnetor.ewaapp.analytics

class ReferralPopupCopyClicked: ReferralAnalyticEvent() {
    override val eventName: String = "RPCopyLink_CopyTapped"
}
