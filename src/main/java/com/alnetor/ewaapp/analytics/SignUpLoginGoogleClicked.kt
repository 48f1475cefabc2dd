/*
 * Parameterless analytic event for tapping the Google option in the sign-in popup.
 */
package com.alnetor.ewaapp.analytics

class SignUpLoginGoogleClicked : AnalyticEvent() {

    override val eventName = "SignInPopup_GoogleTapped"

    override val afEventName: String = "sign_in_popup"

    override val afSubtype: String = "googleTapped"
}
