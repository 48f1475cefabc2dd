package com.alnetor.ewaapp.books.reader.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT dictionary from the reader: word ids by their new status ("learning" or "known").
 */
data class AddWordToLearnRequestDTO(
    @SerializedName("learning") val learning: List<String>? = null,
    @SerializedName("known") val known: List<String>? = null
)
