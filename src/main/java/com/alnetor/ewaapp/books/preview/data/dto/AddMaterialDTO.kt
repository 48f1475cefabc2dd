package com.alnetor.ewaapp.books.preview.data.dto

import com.google.gson.annotations.SerializedName

/**
 * A material the user added to favourites.
 */
data class AddMaterialDTO(
    @SerializedName("_id") val id: String?,
    @SerializedName("materialId") val materialId: String?,
    @SerializedName("type") val type: String?
)
