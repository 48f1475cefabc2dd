/*
 * Analytic event for tapping add-words on a recommended book card on the books dashboard, with a
 * flag and the material id.
 */
package com.alnetor.ewaapp.analytics

class AddRecommendedBookWordsTapped(
    private val isFavourite: Boolean,
    private val materialId: String
) : AnalyticEvent() {

    override val eventCategory: String = "DashboardBooks"

    override val eventName: String = "AddWordsTapped_FromBookCard_Recommended"

    /**
     * The map is typed Map<String, Any> so that isFavourite can stay a Boolean next to the String
     * id.
     */
    override fun params(): Map<String, Any>? = mapOf(
        "isFavourite" to isFavourite,
        "materialId" to materialId
    )
}
