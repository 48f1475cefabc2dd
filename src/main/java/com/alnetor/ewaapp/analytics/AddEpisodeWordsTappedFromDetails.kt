/*
 * Analytic event for tapping add-words on an episode's details screen; its params hold only the
 * material id.
 */
package com.alnetor.ewaapp.analytics

class AddEpisodeWordsTappedFromDetails(private val materialId: String) : AnalyticEvent() {

    override val eventCategory: String = "MaterialDetails"

    override val eventName: String = "AddWordsTapped_FromEpisodeDetailInfo"

    override fun params(): Map<String, String>? = mapOf(
        "materialId" to materialId
    )
}
