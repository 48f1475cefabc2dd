/*
 * Gson response for a word selection: an optional list of cards plus totalCount, defaulting to
 * null and zero.
 */
package com.alnetor.ewaapp.network

import com.alnetor.ewaapp.models.WordSelectionCard
import com.google.gson.annotations.SerializedName

data class WordsSelectionResponseModel(
    @SerializedName("items")
    var items: List<WordSelectionCard>? = null,

    @SerializedName("totalCount")
    var totalCount: Int = 0
)
