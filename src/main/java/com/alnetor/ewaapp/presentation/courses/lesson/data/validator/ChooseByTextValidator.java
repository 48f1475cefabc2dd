/*
 * Accepts a choose-answer-by-text exercise with an id, exactly three non-empty incorrect answers,
 * a non-empty correct answer and some prompt text.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;

public final class ChooseByTextValidator extends BaseExerciseValidator {


    @Override
    public boolean isValid(ExerciseItem aExerciseItem) {
        boolean result;
        // Short-circuiting && keeps each later getter from running on a null parent found by an
        // earlier check.
        result = aExerciseItem != null;
        result = result && !TextUtils.isEmpty(aExerciseItem.getExId());
        result = result && aExerciseItem.getContent() != null;
        result = result && aExerciseItem.getContent().getAnswers() != null;
        result = result && aExerciseItem.getContent().getAnswers().getIncorrect() != null;
        result = result && aExerciseItem.getContent().getAnswers().getIncorrect().size() == 3;
        result = result && !containsEmptyString(aExerciseItem.getContent().getAnswers().getIncorrect());
        result = result && !TextUtils.isEmpty(aExerciseItem.getContent().getAnswers().getCorrect());
        // Either text or hint is enough, and only both empty fails. For example, empty text with a
        // non-empty hint passes.
        result = result && (!TextUtils.isEmpty(aExerciseItem.getContent().getText())
                || !TextUtils.isEmpty(aExerciseItem.getContent().getHint()));
        return result;
    }
}
