package com.alnetor.ewaapp.books.preview.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of POST user/learning: adds a material (type "book") to the user's favourites and asks for
 * the given fields of the stored material back.
 */
data class AddBookToFavoritesRequestDTO(
    @SerializedName("materialId") val bookId: String,
    @SerializedName("type") val type: String,
    @SerializedName("_fields") val fields: String
)
