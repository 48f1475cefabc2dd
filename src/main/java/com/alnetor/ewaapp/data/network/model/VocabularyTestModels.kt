/*
 * Gson models of the vocabulary test exchange. The requests carry non-null word ids, coverage and
 * boolean answers. Every response field is nullable or has a default, so a missing key leaves null
 * or an empty list.
 */
package com.alnetor.ewaapp.data.network.model

import com.alnetor.ewa_core.network.data.models.UserWordsStatsResponse
import com.alnetor.ewaapp.models.SettingsLanguageLevel
import com.google.gson.annotations.SerializedName

/**
 * The words of a new vocabulary test.
 */
data class CreateVocabularyTestResponse(
    @SerializedName("words")
    val words: List<VocabularyTestWordResponse>? = null
)

/**
 * This word shape is shared by the create reply and by each test item. Every field may be absent.
 */
data class VocabularyTestWordResponse(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("origin")
    val origin: String? = null,
    @SerializedName("meanings")
    val meanings: List<String>? = null
)

/**
 * coverage is sent as a float alongside the list of word ids.
 */
data class VocabularyTestVariantsRequest(
    @SerializedName("coverage")
    val coverage: Float,
    @SerializedName("words")
    val words: List<VocabularyTestVariantsRequestWordId>
)

/**
 * Wraps each id, so the JSON list holds objects with a wordId key instead of bare strings.
 */
data class VocabularyTestVariantsRequestWordId(
    @SerializedName("wordId")
    val wordId: String
)

/**
 * For each word the user said he knows, the translations to choose from.
 */
data class AllVariantsVocabularyTestResponse(
    @SerializedName("test")
    val test: List<VocabularyTestItemResponse>? = null
)

/**
 * Every field has a default, so a missing variants key gives an empty list, not null.
 */
data class VocabularyTestItemResponse(
    @SerializedName("word")
    val word: VocabularyTestWordResponse? = null,
    @SerializedName("variants")
    val variants: List<VocabularyTestVariantResponse> = emptyList()
)

data class VocabularyTestVariantResponse(
    @SerializedName("wordId")
    val wordId: String? = null,
    @SerializedName("translation")
    val translation: String? = null
)

data class VocabularyTestResultRequest(
    @SerializedName("answers")
    val answers: List<VocabularyTestWordAnswerRequest>
)

/**
 * One entry per word: the word id with its boolean answer.
 */
data class VocabularyTestWordAnswerRequest(
    @SerializedName("wordId")
    val wordId: String,
    @SerializedName("value")
    val value: Boolean
)

/**
 * Gson leaves languageLevel null when the key is missing or names no SettingsLanguageLevel
 * constant.
 */
data class VocabularyTestResultResponse(
    @SerializedName("languageLevel")
    val languageLevel: SettingsLanguageLevel? = null,
    @SerializedName("wordStat")
    val wordStat: UserWordsStatsResponse? = null
)
