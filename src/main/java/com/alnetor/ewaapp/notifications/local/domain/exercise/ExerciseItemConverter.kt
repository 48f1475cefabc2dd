/*
 * Copies a cached Realm exercise into lesson entities. Voice, avatars and replicas are kept, and
 * every other media and content field is set to null. Missing parts are tolerated: no media gives
 * null voice and avatars, and no content or messages gives an empty list.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.AnswersItem
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.AvatarsItem
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ContentItem
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.MediaItem
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.MessageItem
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ThumbnailItem
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogExercise

/**
 * Turns a cached notification exercise into the lesson model DialogLessonActivity plays. The title
 * becomes the exercise text (shown in the toolbar); each replica becomes a MessageItem.
 */
object ExerciseItemConverter {

    /**
     * JvmStatic lets Java callers skip INSTANCE.
     */
    @JvmStatic
    fun convertToExerciseItem(title: String, exercise: Exercise): DialogExercise {
        val media = exercise.media
        // Voice entries become a map by key. Entries without a key are dropped, null values become
        // empty strings, and toMap keeps the last of any duplicate keys.
        val voice = media?.voice
            ?.mapNotNull { pair -> pair.key?.let { key -> key to (pair.value ?: "") } }
            ?.toMap()
        val avatars = media?.avatars?.let {
            // Made only when avatars exist; a missing speaker still gives an all-null
            // ThumbnailItem.
            AvatarsItem(convert(it.mate), convert(it.user))
        }

        // Hint and question come from the replica first, otherwise from its answers; incorrect is
        // copied out of the RealmList.
        val messages = exercise.content?.messages?.map { message ->
            val answers = message.answers
            MessageItem(
                AnswersItem(
                    correct = answers?.correct,
                    incorrect = answers?.incorrect?.toList(),
                    hintItem = message.hint ?: answers?.hint,
                    questionItem = message.question ?: answers?.question,
                    textArea = answers?.textArea
                )
            )
        } ?: emptyList()

        // The exercise id becomes the lesson id; media and content are set afterwards through
        // setters.
        return DialogExercise(exercise.id).apply {
            setMediaItem(MediaItem(voice, null, null, avatars))
            setContentItem(
                ContentItem(
                    text = title,
                    hint = null,
                    answers = null,
                    extraBlocks = null,
                    translation = null,
                    description = null,
                    messages = messages,
                    wordPairs = null
                )
            )
        }
    }

    private fun convert(speaker: Speaker?) = ThumbnailItem(
        speaker?.id,
        speaker?.ss,
        speaker?.s,
        speaker?.m,
        speaker?.l,
        speaker?.xl
    )
}
