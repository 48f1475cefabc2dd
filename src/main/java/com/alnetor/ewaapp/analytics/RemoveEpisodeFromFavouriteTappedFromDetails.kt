/*
 * MaterialDetails event RemoveFromFavourite_FromEpisodeDetails, whose params return a one-entry
 * map of the given materialId under key "materialId".
 */
package com.alnetor.ewaapp.analytics

class RemoveEpisodeFromFavouriteTappedFromDetails(
    private val materialId: String
): AnalyticEvent() {
    override val eventCategory: String = "MaterialDetails"
    override val eventName: String = "RemoveFromFavourite_FromEpisodeDetails"
    override fun params(): Map<String, Any> {
        return mapOf("materialId" to materialId)
    }
}
