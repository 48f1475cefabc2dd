/*
 * Rejects every exercise item: isValid returns false for any input, including null.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;

public final class SpeechExerciseValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(final ExerciseItem item) {
        return false;
    }
}
