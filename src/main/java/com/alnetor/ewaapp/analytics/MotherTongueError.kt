/*
 * Analytics event for a mother-tongue error, with an optional error text and error code.
 */
package com.alnetor.ewaapp.analytics

class MotherTongueError(
    private val errorText: String?,
    private val errorCode: Int?
) : AnalyticEvent() {
    override val eventName: String = "MotherTongue_Error"
    override val afEventName: String = "mother_tongue"
    override val afSubtype: String = "error"

    /**
     * Keys appear only for non-null values, so with both values null the map is empty.
     */
    override fun params(): Map<String, Any>? {
        return mutableMapOf<String, Any>().apply {
            errorText?.let { put("error_text", it) }
            errorCode?.let { put("error_code", it) }
        }
    }
}
