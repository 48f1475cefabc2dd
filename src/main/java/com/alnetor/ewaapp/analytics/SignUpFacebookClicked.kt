/*
 * Parameterless analytic event for tapping the Facebook option in the sign-in popup.
 */
package com.alnetor.ewaapp.analytics

class SignUpFacebookClicked : AnalyticEvent() {

    override val eventName = "SignInPopup_FacebookTapped"

    override val afEventName = "sign_in_popup"

    override val afSubtype = "facebookTapped"
}
