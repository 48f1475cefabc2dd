/*
 * Referral event with the fixed name RPCopyLink_ShareTapped and the inherited ReferralProgramme
 * category.
 */
package com.alnetor.ewaapp.analytics

class ReferralPopupShareClicked: ReferralAnalyticEvent() {
    override val eventName: String = "RPCopyLink_ShareTapped"
}
