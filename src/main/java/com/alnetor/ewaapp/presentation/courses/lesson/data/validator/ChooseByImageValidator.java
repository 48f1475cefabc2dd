/*
 * Accepts a choose-by-image exercise only when it has an id, an extra-large image link, exactly
 * three non-empty incorrect answers and a non-empty correct answer.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;

public final class ChooseByImageValidator extends BaseExerciseValidator {
    @Override
    public boolean isValid(ExerciseItem aExerciseItem) {
        boolean result;
        // Each step is combined with the previous result using &&, so after the first failure the
        // later getter chains, which would dereference null, are not evaluated.
        result = aExerciseItem != null;
        result = result && !TextUtils.isEmpty(aExerciseItem.getExId());
        result = result && aExerciseItem.getMedia() != null;
        result = result && aExerciseItem.getMedia().getMediaImage() != null;
        result = result && !TextUtils.isEmpty(aExerciseItem.getMedia().getMediaImage().getXlarge());
        result = result && aExerciseItem.getContent() != null;
        result = result && aExerciseItem.getContent().getAnswers() != null;
        result = result && aExerciseItem.getContent().getAnswers().getIncorrect() != null;
        // The count must be exactly three: two or four incorrect answers reject the exercise.
        result = result && aExerciseItem.getContent().getAnswers().getIncorrect().size() == 3;
        result = result && !containsEmptyString(aExerciseItem.getContent().getAnswers().getIncorrect());
        result = result && !TextUtils.isEmpty(aExerciseItem.getContent().getAnswers().getCorrect());
        return result;
    }
}
