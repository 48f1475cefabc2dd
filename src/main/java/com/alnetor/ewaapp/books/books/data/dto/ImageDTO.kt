package com.alnetor.ewaapp.books.books.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Cover image URLs of a book by size.
 */
data class ImageDTO(
    @SerializedName("small") val small: String? = null,
    @SerializedName("large") val large: String? = null,
    @SerializedName("extraLarge") val extraLarge: String? = null
)
