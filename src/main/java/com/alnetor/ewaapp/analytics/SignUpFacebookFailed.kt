/*
 * Sign-up event with the fixed name SignUp_Login_Facebook_Failed and the inherited SignUp
 * category.
 */
package com.alnetor.ewaapp.analytics

class SignUpFacebookFailed: SignUpAnalyticEvent() {
    override val eventName: String = "SignUp_Login_Facebook_Failed"
}
