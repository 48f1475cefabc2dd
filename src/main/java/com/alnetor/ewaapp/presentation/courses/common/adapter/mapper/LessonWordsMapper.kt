package com.alnetor.ewaapp.presentation.courses.common.adapter.mapper

import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.presentation.courses.common.adapter.models.PhraseAdapterItem
import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonWords
import com.alnetor.ewaapp.utils.extensions.empty

// Phrases are shown when present, otherwise the words with their joined meanings.
fun LessonWords.toAdapterItems(): List<IListItem> {

    // An empty phrase list falls through to words. A null translation becomes an empty string.
    return phrases.takeIf { it.isNotEmpty() }?.map { phrases ->
        createPhraseAdapterItem(
            phrases.phraseOrigin,
            phrases.translation ?: String.empty
        )
    } ?: run {

        // Meanings are joined with ", ", so ["cat", "kitty"] gives "cat, kitty". Null meanings
        // give an empty string.
        words.map { lessonWord ->
            createPhraseAdapterItem(
                lessonWord.wordOrigin,
                lessonWord.localMeanings?.joinToString() ?: String.empty
            )
        }
    }
}

private fun createPhraseAdapterItem(original: String, translated: String): IListItem {
    return PhraseAdapterItem(original, translated)
}

/**
 * Entry point for callers that name the mapper (Kotlin and Java).
 */
object LessonWordsMapper {
    @JvmStatic
    fun toAdapterItems(lessonWords: LessonWords): List<IListItem> = lessonWords.toAdapterItems()
}
