package com.alnetor.ewaapp.books.books.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Word counters of a book for the current user.
 */
data class WordStatDTO(
    @SerializedName("total") val total: Int,
    @SerializedName("learning") val learning: Int,
    @SerializedName("learned") val learned: Int,
    @SerializedName("known") val known: Int
)
