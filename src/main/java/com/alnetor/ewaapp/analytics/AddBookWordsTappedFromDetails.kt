/*
 * Analytic event for tapping add-words on a book's details screen; its params hold only the
 * material id.
 */
package com.alnetor.ewaapp.analytics

class AddBookWordsTappedFromDetails(private val materialId: String) : AnalyticEvent() {

    override val eventCategory: String = "MaterialDetails"

    override val eventName: String = "AddWordsTapped_FromBookDetailInfo"

    override fun params(): Map<String, String>? = mapOf(
        "materialId" to materialId
    )
}
