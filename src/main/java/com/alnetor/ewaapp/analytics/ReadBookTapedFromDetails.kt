/*
 * Analytic event for tapping read-book on the material details screen; its params hold only the
 * material id.
 */
package com.alnetor.ewaapp.analytics

class ReadBookTapedFromDetails(private val materialId: String) : AnalyticEvent() {

    override val eventCategory: String = "MaterialDetails"

    override val eventName: String = "ReadBookTapped_FromDetailInfo"

    override fun params(): Map<String, String>? = mapOf(
        "materialId" to materialId
    )
}
