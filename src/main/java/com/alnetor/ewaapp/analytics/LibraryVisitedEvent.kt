/*
 * Analytics event for a library visit; it always reports success and adds error details on
 * failure.
 */
package com.alnetor.ewaapp.analytics

class LibraryVisitedEvent(private val success: Boolean, private val errorText: String? = null, private val errorCode: Int? = null) : AnalyticEvent() {
    override val eventName = "Library_Visited"
    override val afEventName = "library"
    override val afSubtype = "visited"
    override fun params(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("success", success)
        // Error fields are ignored on success even when passed; on failure each one is added only
        // when it is non-null.
        if (!success) {
            errorText?.let { put("error_text", it) }
            errorCode?.let { put("error_code", it) }
        }
    }
}
