package com.alnetor.ewaapp.books.reader.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One page of a book's content (books/{id}/read/partial): paragraphs skip..skip+limit, the
 * dictionary words found in them and, for audiobooks, the audio ranges read over them. Text
 * indexes (start/end) are offsets in the whole book text. The paragraph text is present only when
 * includeText was asked; otherwise it is cut from the full text at textUrl.
 */
data class BookContentDTO(
    @SerializedName("total") val total: Long,
    @SerializedName("paragraphs") val paragraphs: List<ParagraphDTO>?,
    @SerializedName("words") val words: List<BookWordDTO>?,
    @SerializedName("audio") val audio: BookAudioDTO?
)

data class ParagraphDTO(
    @SerializedName("position") val position: Long,
    @SerializedName("start") val start: Long,
    @SerializedName("end") val end: Long,
    @SerializedName("text") val text: String?,
    @SerializedName("attributes") val attributes: List<AttributeDTO>?
)

data class AttributeDTO(
    @SerializedName("type") val type: String,
    @SerializedName("start") val start: Long,
    @SerializedName("end") val end: Long,
    @SerializedName("url") val url: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("aspectRatio") val aspectRatio: Float?
)

data class BookWordDTO(
    @SerializedName("_id") val id: String,
    @SerializedName("origin") val origin: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("audio") val audio: String?,
    @SerializedName("meanings") val meanings: List<String>?,
    @SerializedName("positions") val positions: List<TextRangeDTO>?
)

data class TextRangeDTO(
    @SerializedName("start") val start: Long,
    @SerializedName("end") val end: Long
)

data class BookAudioDTO(
    @SerializedName("playlistUrl") val playlistUrl: String?,
    @SerializedName("duration") val duration: Long,
    @SerializedName("replicas") val replicas: List<AudioRangeDTO>?,
    @SerializedName("hitmap") val hitmap: List<AudioRangeDTO>?
)

data class AudioRangeDTO(
    @SerializedName("start") val start: Long,
    @SerializedName("end") val end: Long,
    @SerializedName("startTime") val startTime: Long,
    @SerializedName("endTime") val endTime: Long
)
