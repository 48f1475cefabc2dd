/*
 * Accepts a simple compose-word exercise with an id, a correct answer, a hint, and text that
 * passes the brace template check.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;

public final class ComposeWordSimpleValidator extends BaseExerciseValidator {
    @Override
    public boolean isValid(ExerciseItem aExerciseItem) {
        boolean result;
        result = aExerciseItem != null;
        result = result && !StringUtils.isEmpty(aExerciseItem.getExId());
        result = result && aExerciseItem.getContent() != null;
        result = result && aExerciseItem.getContent().getAnswers() != null;
        result = result && !StringUtils.isEmpty(aExerciseItem.getContent().getAnswers().getCorrect());
        // Text such as "{c}at" passes, while text with no braces, or just "{}", is rejected.
        result = result && !notValid(aExerciseItem.getContent().getText());
        result = result && !StringUtils.isEmpty(aExerciseItem.getContent().getHint());
        return result;
    }
}
