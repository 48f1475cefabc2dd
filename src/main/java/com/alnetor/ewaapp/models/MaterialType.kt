package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

/**
 * Kinds of learning material; Gson reads the lowercase names the server sends.
 */
enum class MaterialType {
    @SerializedName("movie") MOVIE,
    @SerializedName("serial") SERIAL,
    @SerializedName("season") SEASON,
    @SerializedName("episode") EPISODE,
    @SerializedName("book") BOOK
}
