package com.alnetor.ewaapp.data.network.model.memento

import com.google.gson.annotations.SerializedName

/**
 * One Memento game as the server lists it: its id, difficulty and the words (with pictures) it
 * is played with.
 */
data class MementoGameResponse(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("difficulty")
    val difficulty: String? = null,
    @SerializedName("words")
    val words: List<MementoWordResponse>? = null
) {
    data class MementoWordResponse(
        @SerializedName("_id")
        val id: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("origin")
        val origin: String? = null
    )
}
