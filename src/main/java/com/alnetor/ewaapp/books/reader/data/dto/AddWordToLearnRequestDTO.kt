package com.alnetor.ewaapp.books.reader.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT dictionary: the words to move, grouped by action (the new status, e.g. "learning" or "known").
 */
data class AddWordToLearnRequestDTO(
    @SerializedName("update") val update: List<AddWordToLearnRequestItemDTO>
)

data class AddWordToLearnRequestItemDTO(
    @SerializedName("action") val action: String,
    @SerializedName("words") val words: List<String>
)
