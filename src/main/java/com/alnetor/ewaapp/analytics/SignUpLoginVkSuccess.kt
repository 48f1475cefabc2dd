/*
 * Parameterless analytic event for a successful VK sign-in from the popup.
 */
package com.alnetor.ewaapp.analytics

class SignUpLoginVkSuccess : AnalyticEvent() {

    override val eventName = "SignInPopup_VK_Success"

    override val afEventName = "sign_in_popup"

    override val afSubtype = "vkSuccess"
}
