/*
 * Analytic event for adding a book to favourites from its details screen; its params hold only the
 * material id.
 */
package com.alnetor.ewaapp.analytics

class AddBookToFavouriteTappedFromDetails(private val materialId: String) : AnalyticEvent() {

    override val eventCategory: String = "MaterialDetails"

    override val eventName: String = "AddToFavourite_FromBookDetails"

    override fun params(): Map<String, String>? = mapOf(
        "materialId" to materialId
    )
}
