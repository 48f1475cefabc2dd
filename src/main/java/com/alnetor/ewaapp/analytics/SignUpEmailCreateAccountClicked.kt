/*
 * Parameterless analytic event for tapping sign up on the email sign-in screen.
 */
package com.alnetor.ewaapp.analytics

class SignUpEmailCreateAccountClicked : AnalyticEvent() {

    override val eventName = "SignInByEmail_SignUpTapped"

    override val afEventName: String = "sign_in_by_email"

    override val afSubtype: String = "signUpTapped"
}
