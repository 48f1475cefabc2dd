package com.alnetor.ewaapp.analytics

/**
 * A failed step of the launch screen: what failed, and the error's code and text.
 */
class LaunchScreenError(
    private val errorDomain: String,
    private val errorCode: Int?,
    private val errorText: String?,
) : AnalyticEvent() {
    override val eventName: String = "LaunchScreen_Error"
    override val afEventName: String = "launch_screen"
    override val afSubtype: String = "error"

    override fun params(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put(ERROR_DOMAIN, errorDomain)
            errorCode?.let { put(ERROR_CODE, it) }
            errorText?.let { put(ERROR_TEXT, it) }
        }
    }
}
