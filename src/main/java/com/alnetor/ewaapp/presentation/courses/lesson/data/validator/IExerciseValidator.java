package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;

/**
 * Tells whether a raw exercise item holds everything its screen needs.
 */
public interface IExerciseValidator {

    boolean isValid(ExerciseItem aExerciseItem);
}
