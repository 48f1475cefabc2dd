/*
 * Gson model for a list of word selection cards; items may be null and totalCount defaults to 0.
 */
package com.alnetor.ewaapp.data.network.model

import com.alnetor.ewaapp.models.WordSelectionCard
import com.google.gson.annotations.SerializedName

data class WordsSelectionResponseModel(
        @SerializedName("items")
        var items: List<WordSelectionCard>? = null,
        @SerializedName("totalCount")
        var totalCount: Int = 0
)
