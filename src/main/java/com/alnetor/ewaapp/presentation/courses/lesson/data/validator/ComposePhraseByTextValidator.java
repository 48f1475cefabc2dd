/*
 * Accepts a compose-phrase-by-text exercise that has an id and a correct answer passing notValid's
 * template check: non-empty, containing { and }, and longer than two characters.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;

public final class ComposePhraseByTextValidator extends BaseExerciseValidator {
    @Override
    public boolean isValid(ExerciseItem aExerciseItem) {
        boolean result;
        result = aExerciseItem != null;
        result = result && !TextUtils.isEmpty(aExerciseItem.getExId());
        result = result && aExerciseItem.getContent() != null;
        result = result && aExerciseItem.getContent().getAnswers() != null;
        // notValid returns true for bad text, hence the negation.
        result = result && !notValid(aExerciseItem.getContent().getAnswers().getCorrect());
        return result;
    }
}
