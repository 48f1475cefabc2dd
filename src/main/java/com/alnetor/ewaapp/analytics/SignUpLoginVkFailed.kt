/*
 * Sign-up event with the fixed name SignUp_Login_VK_Failed and the inherited SignUp category.
 */
package com.alnetor.ewaapp.analytics

class SignUpLoginVkFailed: SignUpAnalyticEvent() {
    override val eventName: String = "SignUp_Login_VK_Failed"
}
