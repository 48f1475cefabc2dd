/*
 * Ties an ExerciseVideoPlayer to the screen's lifecycle: it is built once the view exists, started
 * in onStart, released in onStop and dropped with the view, so the video plays only while the
 * screen is visible.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByVideoExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.ExerciseVideoPlayer;

/**
 * Plays the exercise video above the answer variants provided by ChooseByTypeFragment.
 */
public final class ChooseByVideoExerciseFragment extends ChooseByTypeFragment<ChooseByVideoExercise> {

    private ExerciseVideoPlayer mVideoPlayer;

    public static ChooseByVideoExerciseFragment newInstance(ChooseByVideoExercise exercise) {
        ChooseByVideoExerciseFragment fragment = new ChooseByVideoExerciseFragment();
        fragment.setArguments(getArguments(exercise));
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The wrapper holds the view, so a new one is built each time the view is recreated.
        mVideoPlayer = new ExerciseVideoPlayer(view.findViewById(R.id.video_view), mExercise.getVideoItem());
    }

    @Override
    public void onStart() {
        super.onStart();
        mVideoPlayer.start(getContext());
    }

    @Override
    public void onStop() {
        // Released before super.onStop so no player outlives the visible period; the next onStart
        // builds a fresh one.
        mVideoPlayer.release();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mVideoPlayer = null;
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.choose_by_video_fragment;
    }
}
