package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.os.Bundle;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeWordSimpleExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonInjector;

/**
 * Type the missing word of the exercise text (its "{...}" gap) on the letter keyboard.
 */
public final class ComposeWordSimpleExerciseFragment extends ComposeWordTypeExerciseFragment<ComposeWordSimpleExercise> {

    public static ComposeWordSimpleExerciseFragment newInstance(ComposeWordSimpleExercise exercise) {
        ComposeWordSimpleExerciseFragment fragment = new ComposeWordSimpleExerciseFragment();
        fragment.setArguments(getArguments(exercise));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class builds its model in onCreate with the injected parser, so injection
        // comes first.
        LessonInjector.getInstance().getLessonComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.compose_word_simple_exercise_fragment;
    }
}
