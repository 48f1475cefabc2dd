/*
 * Analytic event for tapping add-words on a recommended video card on the video dashboard, with a
 * flag and the material id.
 */
package com.alnetor.ewaapp.analytics

class AddRecommendedVideoWordsTapped(
    private val isFavourite: Boolean,
    private val materialId: String
) : AnalyticEvent() {

    override val eventCategory: String = "DashboardVideo"

    override val eventName: String = "AddWordsTapped_FromVideos_Recommended"

    /**
     * The map is typed Map<String, Any> so that isFavourite can stay a Boolean next to the String
     * id.
     */
    override fun params(): Map<String, Any>? = mapOf(
        "isFavourite" to isFavourite,
        "materialId" to materialId
    )
}
