/*
 * Parameterless analytic event for tapping sign in on the email sign-in screen.
 */
package com.alnetor.ewaapp.analytics

class SignInEmailEnterClicked : AnalyticEvent() {

    override val eventName = "SignInByEmail_SignInTapped"

    override val afEventName: String = "sign_in_by_email"

    override val afSubtype: String = "signInTapped"
}
