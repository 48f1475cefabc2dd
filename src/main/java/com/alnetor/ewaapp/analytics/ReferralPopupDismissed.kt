/*
 * Referral event with the fixed name RPCopyLink_DismissByOverlay and the inherited
 * ReferralProgramme category.
 */
package com.alnetor.ewaapp.analytics

class ReferralPopupDismissed: ReferralAnalyticEvent() {
    override val eventName: String = "RPCopyLink_DismissByOverlay"

}
