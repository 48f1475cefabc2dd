/*
 * Parameterless analytic event for tapping the email option in the sign-in popup.
 */
package com.alnetor.ewaapp.analytics

class SignUpLoginEmailClicked : AnalyticEvent() {

    override val eventName = "SignInPopup_EmailTapped"

    override val afEventName: String = "sign_in_popup"

    override val afSubtype: String = "emailTapped"
}
