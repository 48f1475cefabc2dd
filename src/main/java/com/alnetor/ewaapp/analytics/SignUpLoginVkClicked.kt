/*
 * Parameterless analytic event for tapping the VK option in the sign-in popup.
 */
package com.alnetor.ewaapp.analytics

class SignUpLoginVkClicked : AnalyticEvent() {

    override val eventName = "SignInPopup_VkTapped"

    override val afEventName: String = "sign_in_popup"

    override val afSubtype: String = "vkTapped"
}
