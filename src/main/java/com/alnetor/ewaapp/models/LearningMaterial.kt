/*
 * Gson model of a learning material. Every field has a default, and @JvmOverloads lets Java
 * callers omit trailing arguments, which yields a movie-typed entry with an empty MovieModel.
 */
package com.alnetor.ewaapp.models

import com.alnetor.ewaapp.api.models.MovieModel
import com.google.gson.annotations.SerializedName

data class LearningMaterial @JvmOverloads constructor(
        @SerializedName("_id") val id: String = "",
        @SerializedName("materialId") val materialId: String = "",
        @SerializedName("type") val type: MaterialType = MaterialType.MOVIE,
        @SerializedName("material") val material: MovieModel = MovieModel()
)
