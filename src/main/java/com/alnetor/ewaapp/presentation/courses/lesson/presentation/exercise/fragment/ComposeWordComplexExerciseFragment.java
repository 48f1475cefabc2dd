package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeWordComplexExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonInjector;

/**
 * Type the whole word on the letter keyboard. The exercise text (the word's translation) is shown
 * apart, and the word itself is one gap.
 */
public final class ComposeWordComplexExerciseFragment extends ComposeWordTypeExerciseFragment<ComposeWordComplexExercise> {

    public static ComposeWordComplexExerciseFragment newInstance(ComposeWordComplexExercise exercise) {
        ComposeWordComplexExerciseFragment fragment = new ComposeWordComplexExerciseFragment();
        fragment.setArguments(getArguments(exercise));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LessonInjector.getInstance().getLessonComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView translationTextView = view.findViewById(R.id.compose_translation_text_view);
        translationTextView.setText(mExercise.getText());
    }

    /**
     * The text holds no gap here, so the placeholder is the answer as one block.
     */
    @Override
    protected String getText() {
        return "{" + mExercise.getCorrect() + "}";
    }

    @Override
    protected int getLayout() {
        return R.layout.compose_word_complex_exercise_fragment;
    }
}
