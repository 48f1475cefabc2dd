/*
 * Parameterless analytic event for tapping Huawei sign-in, filed under the sign-in popup.
 */
package com.alnetor.ewaapp.analytics

class SignUpLoginHuaweiClicked : AnalyticEvent() {

    override val eventName = "SignUp_Login_Huawei_Tapped"

    override val afEventName = "sign_in_popup"

    override val afSubtype: String = "huaweiTapped"
}
