/*
 * Adds a source text line to the choose-by-variant screen: once the base class has built the view,
 * the text view is looked up, filled from the exercise or hidden when the text is empty, and its
 * reference is dropped with the view.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByTextExercise;

/**
 * Shows the exercise text above the answer variants provided by ChooseByTypeFragment.
 */
public final class ChooseByTextExerciseFragment extends ChooseByTypeFragment<ChooseByTextExercise> {

    private TextView mSourceTextView;

    public static ChooseByTextExerciseFragment newInstance(ChooseByTextExercise exercise) {
        ChooseByTextExerciseFragment fragment = new ChooseByTextExerciseFragment();
        // The exercise goes into the fragment arguments through the static getArguments helper,
        // not through a constructor.
        fragment.setArguments(getArguments(exercise));
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view comes from the layout named in getLayout, so that layout must hold
        // source_text_view.
        mSourceTextView = view.findViewById(R.id.source_text_view);
        String text = mExercise.getText();
        // Either the text or the hint may be empty; an empty text takes no space.
        if (TextUtils.isEmpty(text)) {
            mSourceTextView.setVisibility(View.GONE);
        } else {
            mSourceTextView.setVisibility(View.VISIBLE);
            mSourceTextView.setText(text);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the fragment keeps no destroyed view between onDestroyView and a
        // later onViewCreated.
        mSourceTextView = null;
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.choose_by_text_fragment;
    }
}
