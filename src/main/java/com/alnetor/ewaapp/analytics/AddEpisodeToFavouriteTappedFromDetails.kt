/*
 * Analytic event for adding an episode to favourites from its details screen; its params hold only
 * the material id.
 */
package com.alnetor.ewaapp.analytics

class AddEpisodeToFavouriteTappedFromDetails(private val materialId: String) : AnalyticEvent() {

    override val eventCategory: String = "MaterialDetails"

    override val eventName: String = "AddToFavourite_FromEpisodeDetails"

    override fun params(): Map<String, String>? = mapOf(
        "materialId" to materialId
    )
}
