/*
 * Parameterless analytic event for a successful Facebook sign-in from the sign-in popup.
 */
package com.alnetor.ewaapp.analytics

class SignUpFacebookSuccess : AnalyticEvent() {

    override val eventName = "SignInPopup_Facebook_Success"

    override val afEventName = "sign_in_popup"

    override val afSubtype = "facebookSuccess"
}
