package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson keeps these defaults for absent fields.
 */
data class LearningMaterial(
        @SerializedName("_id") val id: String = "",
        @SerializedName("materialId") val materialId: String = "",
        @SerializedName("type") val type: MaterialType = MaterialType.MOVIE
)
