/*
 * Sign-up event with the fixed name SignUp_Email_SignInTapped and the inherited SignUp category.
 */
package com.alnetor.ewaapp.analytics

class SignUpEmailEnterClicked: SignUpAnalyticEvent() {
    override val eventName: String = "SignUp_Email_SignInTapped"
}
