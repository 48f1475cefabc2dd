/*
 * MaterialDetails event RemoveFromFavourite_FromVideoDetails, whose params return a one-entry map
 * of the given materialId under key "materialId".
 */
package com.alnetor.ewaapp.analytics

class RemoveVideoFromFavouriteTappedFromDetails(
    private val materialId: String
): AnalyticEvent() {
    override val eventCategory: String = "MaterialDetails"
    override val eventName: String = "RemoveFromFavourite_FromVideoDetails"
    override fun params(): Map<String, Any> {
        return mapOf("materialId" to materialId)
    }
}
