package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

/**
 * A word-selection card holds a word, or invites the user to share the app.
 */
enum class WordSelectionCardType {
    @SerializedName("word") TYPE_WORD,
    @SerializedName("sharing") TYPE_SHARING
}
