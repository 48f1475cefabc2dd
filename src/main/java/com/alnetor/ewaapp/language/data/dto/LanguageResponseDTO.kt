/*
 * Gson wrapper that reads the languages list from the rows array.
 */
package com.alnetor.ewaapp.language.data.dto

import com.google.gson.annotations.SerializedName

data class LanguageResponseDTO(
    @SerializedName("rows")
    val rows: List<LanguageRowDTO>? = null
)
