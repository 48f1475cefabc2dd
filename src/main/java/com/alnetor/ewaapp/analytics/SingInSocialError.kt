/*
 * Reports a failed social sign-in, with the provider name and an optional error code and text as
 * parameters.
 */
package com.alnetor.ewaapp.analytics

class SingInSocialError(
    private val social: String,
    private val errorCode: Int?,
    private val errorText: String?
) : AnalyticEvent() {

    override val eventName = "SignIn_SocialError"

    override val afEventName = "sign_in_social_error"

    override val afSubtype: String = ""

    override fun params(): Map<String, Any?> {
        // The LinkedHashMap keeps the order social, error_text, error_code. Null code or text is
        // left out rather than sent as null.
        return LinkedHashMap<String, Any?>().apply {
            put("social", social)
            errorText?.let {
                put("error_text", it)
            }
            errorCode?.let {
                put("error_code", it)
            }
        }
    }
}
