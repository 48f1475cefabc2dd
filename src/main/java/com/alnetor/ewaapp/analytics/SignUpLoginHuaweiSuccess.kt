/*
 * Parameterless analytic event for a successful Huawei sign-in from the sign-in popup.
 */
package com.alnetor.ewaapp.analytics

class SignUpLoginHuaweiSuccess : AnalyticEvent() {

    override val eventName = "SignInPopup_Huawei_Success"

    override val afEventName = "sign_in_popup"

    override val afSubtype = "huaweiSuccess"
}
