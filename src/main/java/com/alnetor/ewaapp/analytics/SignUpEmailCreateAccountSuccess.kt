/*
 * Sign-up event with the fixed name SignUp_Register_Email_Success and the inherited SignUp
 * category.
 */
package com.alnetor.ewaapp.analytics

class SignUpEmailCreateAccountSuccess: SignUpAnalyticEvent() {
    override val eventName: String = "SignUp_Register_Email_Success"
}
