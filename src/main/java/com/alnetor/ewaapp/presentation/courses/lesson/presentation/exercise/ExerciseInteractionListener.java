/*
 * Callbacks through which an exercise asks its host for coins, progress, voice recognition and
 * navigation.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise;

public interface ExerciseInteractionListener {
    void showVoiceRecognition();
    void incrementCoinsCount(int count);
    void goToNextExercise();
    void incrementProgress();
    boolean isExerciseLastInSection();
}
