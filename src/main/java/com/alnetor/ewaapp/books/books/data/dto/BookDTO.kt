/*
 * Holds one book as Gson parses it from JSON, with SerializedName mapping the server's field names
 * onto Kotlin properties.
 */
package com.alnetor.ewaapp.books.books.data.dto

import com.alnetor.ewaapp.models.BookType
import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their JSON keys, for example annotation becomes description,
 * textUrl becomes fullTextUrl, form becomes bookType, and isOriginal becomes original; title is a
 * string-to-string map.
 */
data class BookDTO(
    @SerializedName("_id") val id: String,
    @SerializedName("title") val title: Map<String, String>,
    @SerializedName("wordStat") val wordStat: WordStatDTO?,
    @SerializedName("annotation") val description: String,
    @SerializedName("image") val image: ImageDTO?,
    @SerializedName("origin") val origin: String,
    @SerializedName("languageLevel") val languageLevel: String,
    @SerializedName("isFree") val isFree: Boolean,
    @SerializedName("isOriginal") val original: Boolean?,
    @SerializedName("authorName") val authorName: String?,
    @SerializedName("textUrl") val fullTextUrl: String,
    @SerializedName("lastTextPosition") val lastTextPosition: Long,
    @SerializedName("hasAudio") val hasAudio: Boolean,
    @SerializedName("duration") val duration: Long,
    @SerializedName("form") val bookType: BookType,
    @SerializedName("isFavourite") val isFavorite: Boolean,
)
