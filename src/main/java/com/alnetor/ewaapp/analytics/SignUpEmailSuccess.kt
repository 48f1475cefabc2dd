/*
 * Sign-up event with the fixed name SignUp_Login_Email_Success and the inherited SignUp category.
 */
package com.alnetor.ewaapp.analytics

class SignUpEmailSuccess: SignUpAnalyticEvent() {
    override val eventName: String = "SignUp_Login_Email_Success"
}
