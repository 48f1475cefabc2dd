/*
 * Accepts an exercise item only when it has a non-empty id, a non-empty voice collection, and
 * content holding both a non-empty hint and a non-empty correct answer.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;

public class ListenWordValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(final ExerciseItem item) {
        // Each null check comes before the getters it guards, so a missing media, content or
        // answers object yields false instead of an exception.
        return item != null
                && !TextUtils.isEmpty(item.getExId())
                && item.getMedia() != null
                && item.getMedia().getVoice() != null
                && !item.getMedia().getVoice().isEmpty()
                && item.getContent() != null
                && !StringUtils.isEmpty(item.getContent().getHint())
                && item.getContent().getAnswers() != null
                && !StringUtils.isEmpty(item.getContent().getAnswers().getCorrect());
    }
}
