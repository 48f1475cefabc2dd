/*
 * Runs a listen-and-type exercise on the shared compose-word fragment. It overrides getText() and
 * getExtraBlocks() to supply the gap text and extra blocks, and wires two play buttons around
 * them. onViewCreated enables both buttons only when canPlay() is true, and plays the word once at
 * normal speed when the view is first created, not after a restore. onDestroyView detaches the
 * click listeners and drops both view references, so play is reachable only between those two
 * callbacks.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ListenWordExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonInjector;

/**
 * Listen to a word and type it on the letter keyboard. The word plays once when the screen opens;
 * the play buttons repeat it at normal or half speed.
 */
public final class ListenWordExerciseFragment extends ComposeWordTypeExerciseFragment<ListenWordExercise> {

    private View mPlayButton;
    private View mPlaySlowButton;

    public static ListenWordExerciseFragment newInstance(ListenWordExercise exercise) {
        ListenWordExerciseFragment fragment = new ListenWordExerciseFragment();
        fragment.setArguments(getArguments(exercise));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses the same order as the other compose-word fragments: the parser field is set before
        // super.onCreate runs.
        LessonInjector.getInstance().getLessonComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPlayButton = view.findViewById(R.id.play_button);
        mPlaySlowButton = view.findViewById(R.id.play_slow_button);
        // canPlay() is read once per view. If it is false, both buttons stay disabled and nothing
        // plays automatically.
        boolean canPlay = canPlay();
        mPlayButton.setEnabled(canPlay);
        mPlaySlowButton.setEnabled(canPlay);
        mPlayButton.setOnClickListener(v -> play(false));
        mPlaySlowButton.setOnClickListener(v -> play(true));
        // savedInstanceState is null only when the view is first created. A rotation or restore
        // therefore does not replay the word, while the buttons still do.
        if (canPlay && savedInstanceState == null) {
            play(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the listeners and references lets the old view hierarchy be released while the
        // fragment instance lives on.
        mPlayButton.setOnClickListener(null);
        mPlaySlowButton.setOnClickListener(null);
        mPlayButton = null;
        mPlaySlowButton = null;
        super.onDestroyView();
    }

    /**
     * The heard word is one gap, unless the text already marks the gap with braces.
     */
    @Override
    protected String getText() {
        String text = mExercise.getText();
        // The check only needs both braces to appear somewhere in the text. For example, "I {am}
        // here" is returned unchanged. A null text or "hello" with correct "cat" gives "{cat}", so
        // the whole answer becomes the single gap.
        if (text != null && text.contains("{") && text.contains("}")) {
            return text;
        }
        return "{" + mExercise.getCorrect() + "}";
    }

    @Override
    protected String getExtraBlocks() {
        return mExercise.getExtraBlocks();
    }

    @Override
    protected int getLayout() {
        return R.layout.listen_word_exercise_fragment;
    }
}
