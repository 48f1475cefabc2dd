package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;

/**
 * Host of the debug exercise list: jumps to the chosen exercise.
 */
public interface DebugGoToExerciseListener {

    void goToExercise(Exercise exercise);
}
