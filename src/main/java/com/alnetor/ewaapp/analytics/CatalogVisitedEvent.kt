/*
 * Builds the catalog visit event. params() always sends the content type, category, search string
 * and success flag, and adds error fields only on failure.
 */
package com.alnetor.ewaapp.analytics

class CatalogVisitedEvent(private val bookType: String,
                          private val catalogCategory: String,
                          private val searchString: String,
                          private val success: Boolean,
                          private val errorText: String? = null,
                          private val errorCode: Int? = null) : AnalyticEvent() {
    override val eventName = "Catalog_Visited"

    override fun params(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["content_type"] = bookType
        params["catalog_category"] = catalogCategory
        params["search_string"] = searchString
        params["success"] = success
        // Each error field is added only when success is false and that value is non-null. For
        // example, success=false with only errorText set gives five keys, and success=true drops
        // any error values passed in.
        if (!success && errorText != null) {
            params["error_text"] = errorText
        }
        if (!success && errorCode != null) {
            params["error_code"] = errorCode
        }
        return params
    }

    override val afEventName = "catalog"

    override val afSubtype = "visited"
}
