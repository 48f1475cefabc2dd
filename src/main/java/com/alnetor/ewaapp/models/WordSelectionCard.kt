/*
 * Pairs a card id and type with an optional word model for word selection, with Gson mapping the
 * JSON keys onto the fields.
 */
package com.alnetor.ewaapp.models

import com.alnetor.ewaapp.api.models.WordModel
import com.google.gson.annotations.SerializedName

data class WordSelectionCard(
        @SerializedName("_id") val id: String = "",
        @SerializedName("cardId") val cardId: String = "",
        @SerializedName("type") val type: WordSelectionCardType = WordSelectionCardType.TYPE_WORD,
        @SerializedName("word") val word: WordModel? = null
) {
    /**
     * Equality rests on `id` alone, so cards with the same `id` but different `cardId`, `type` or
     * `word` compare equal. `hashCode` hashes that same `id` to keep sets and maps consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is WordSelectionCard)
            return false

        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
