/*
 * Specialises the block-composing screen for a text prompt: it injects dependencies, fills the
 * prompt line or hides it when empty, then hands the view to setUpComposeViews, which builds the
 * blocks with the injected parser.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePhraseByTextExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonInjector;

/**
 * Compose a phrase from blocks; the exercise text (the phrase to translate) is shown above.
 */
public final class ComposeByTextExerciseFragment extends ComposeByTypeFragment<ComposePhraseByTextExercise> {

    public static ComposeByTextExerciseFragment newInstance(ComposePhraseByTextExercise exercise) {
        ComposeByTextExerciseFragment fragment = new ComposeByTextExerciseFragment();
        // As on the other screens, the exercise travels in the fragment arguments through the
        // static getArguments helper.
        fragment.setArguments(getArguments(exercise));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so the blocks parser is set before any view work.
        LessonInjector.getInstance().getLessonComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A local is enough because the prompt is written once here and never touched again.
        TextView sourceTextView = view.findViewById(R.id.source_text_view);
        String text = mExercise.getText();
        if (TextUtils.isEmpty(text)) {
            sourceTextView.setVisibility(View.GONE);
        } else {
            sourceTextView.setVisibility(View.VISIBLE);
            sourceTextView.setText(text);
        }
        // Runs last; setUpComposeViews looks up the hint, result and block views, so the layout
        // named in getLayout must hold them.
        setUpComposeViews(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.compose_phrase_by_text_fragment;
    }
}
