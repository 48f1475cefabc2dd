/*
 * Validator that accepts every exercise, null included, without inspecting it.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;

public final class DebugExerciseValidator implements IExerciseValidator {

    @Override
    public boolean isValid(ExerciseItem aExerciseItem) {
        return true;
    }
}
