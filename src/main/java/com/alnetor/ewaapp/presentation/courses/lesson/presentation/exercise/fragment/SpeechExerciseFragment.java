/*
 * Drives a speak-aloud exercise. The view shows the phrase and a hint area, and the speak button
 * opens voice recognition. onCorrectAnswerPronounced finishes the exercise: mIsFinished limits
 * completion to one time, and mHasUsedHint counts the hint as one mistake however often it is
 * pressed. The hint button shows getCorrect(), and the phrase comes from getTextToShow().
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.SpeechExercise;

/**
 * Say the shown phrase aloud. The microphone button starts the host's speech recognition; the host
 * compares the result with getCorrect() and calls onCorrectAnswerPronounced when they match.
 */
public final class SpeechExerciseFragment extends BaseExerciseFragment<SpeechExercise> {

    private View mSpeakButton;
    /**
     * Set by the first onCorrectAnswerPronounced call. Later calls return early, so the exercise
     * is never completed, credited or advanced twice.
     */
    private boolean mIsFinished;
    private boolean mHasUsedHint;

    public static SpeechExerciseFragment newInstance(SpeechExercise exercise) {
        SpeechExerciseFragment fragment = new SpeechExerciseFragment();
        fragment.setArguments(getArguments(exercise));
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onHintViewsCreated(view);
        mHintTextView.setText(mExercise.getHint());
        TextView phraseTextView = view.findViewById(R.id.source_text_view);
        phraseTextView.setText(getTextToShow());
        mSpeakButton = view.findViewById(R.id.speak_button);
        mSpeakButton.setOnClickListener(v -> showVoiceRecognition());
    }

    @Override
    public void onDestroyView() {
        // Tears down in reverse order of onViewCreated: hint views first, then the speak button,
        // then the base class.
        onDestroyHintViews();
        mSpeakButton.setOnClickListener(null);
        mSpeakButton = null;
        super.onDestroyView();
    }

    @Override
    protected void onHintButtonClicked() {
        // The hint shows the answer and counts as a mistake.
        mHintTextView.setText(getCorrect());
        // The mistake is recorded only on the first press. For example, pressing the hint three
        // times calls onIncorrectAnswerChosen once, although the answer text is set each time.
        if (!mHasUsedHint) {
            mHasUsedHint = true;
            mExercise.onIncorrectAnswerChosen();
        }
    }

    public String getTextToShow() {
        return mExercise.getText();
    }

    public String getCorrect() {
        return mExercise.getCorrect();
    }

    public void onCorrectAnswerPronounced() {
        if (mIsFinished) {
            return;
        }
        // The flag is raised before any side effect, so a second callback arriving during
        // goToNextExercise already returns early.
        mIsFinished = true;
        // The order is: mark the exercise complete, add progress, add the exercise's coins, then
        // move on.
        mExercise.complete();
        incrementProgress();
        incrementCoinsCount(mExercise.getCoinsEarned());
        goToNextExercise();
    }

    @Override
    public void skipExercise() {
    }

    @Override
    protected int getLayout() {
        return R.layout.speech_exercise_fragment;
    }
}
