/*
 * Contract for driving a lesson: load it, choose the first item, move forward or jump to a chosen
 * exercise, and track progress and coins. Most results are not returned but pushed through the
 * nested callback registered with setCallBack, which receives items, percentage progress, coin
 * text, completion with stars, and errors.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.domain;

import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogSection;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainSection;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;

import javax.annotation.Nonnull;

public interface LessonInteractor {
    Completable getLessonWithExercises(String lessonId, boolean repeatable);

    void defineStartingExercise();

    void incrementProgress();

    void incrementCoinsCount(int count);

    boolean isLastExerciseInSection();

    void setCallBack(LessonInteractorCallback callback);

    void goToNextItem();

    void goToExercise(Exercise exercise);

    ArrayList<Exercise> getExercises();

    interface LessonInteractorCallback{
        void provideExercise(Exercise exercise);

        void provideExplainSection(ExplainSection explain);

        void provideDialogSection(DialogSection dialog);

        void provideCoinsCount(String coins);

        void provideProgressState(int progress);

        void provideProgressMax(int max);

        void lessonCompleted(@Nonnull Integer starsEarned);

        void finishWithError();

        /**
         * The implementation in this document retries the failed result work each time the
         * returned Maybe emits.
         */
        Maybe<Object> showErrorForResult(Throwable error);
    }
}
