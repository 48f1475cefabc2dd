package com.alnetor.ewaapp.books.books.data.dto

import com.google.gson.annotations.SerializedName

/**
 * GET me asked for the user's favourite materials: the books and articles the user added.
 */
data class FavoriteBooksResponseDTO(
    @SerializedName("user") val user: FavoriteBooksUserDTO?
)

data class FavoriteBooksUserDTO(
    @SerializedName("learningMaterials") val learningMaterials: List<BookDTO>?
)
