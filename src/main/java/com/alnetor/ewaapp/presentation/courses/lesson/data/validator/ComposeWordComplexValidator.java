/*
 * Accepts a complex compose-word exercise whose id, correct answer, text and hint are all
 * non-empty according to StringUtils.isEmpty.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;

public class ComposeWordComplexValidator extends BaseExerciseValidator {
    @Override
    public boolean isValid(ExerciseItem aExerciseItem) {
        boolean result;
        result = aExerciseItem != null;
        result = result && !StringUtils.isEmpty(aExerciseItem.getExId());
        result = result && aExerciseItem.getContent() != null;
        result = result && aExerciseItem.getContent().getAnswers() != null;
        result = result && !StringUtils.isEmpty(aExerciseItem.getContent().getAnswers().getCorrect());
        // Text only needs to be non-empty here, whereas the simple variant also requires braces in
        // it.
        result = result && !StringUtils.isEmpty(aExerciseItem.getContent().getText());
        result = result && !StringUtils.isEmpty(aExerciseItem.getContent().getHint());
        return result;
    }
}
