package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

/**
 * Gives the validator for an exercise type key.
 */
public interface IExerciseValidatorFactory {

    IExerciseValidator getValidator(String aType);
}
