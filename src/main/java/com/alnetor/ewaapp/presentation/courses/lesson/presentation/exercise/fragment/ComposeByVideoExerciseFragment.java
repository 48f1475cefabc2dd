/*
 * Pairs the block-composing screen with an exercise video. After injection in onCreate,
 * onViewCreated builds an ExerciseVideoPlayer for the video view and then sets up the blocks. The
 * video starts in onStart and is released in onStop, next to the base class's own voice player.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePhraseByVideoExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonInjector;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.ExerciseVideoPlayer;

/**
 * Compose the phrase heard in the video from blocks. The video plays when the screen starts and
 * can be replayed from the player controls.
 */
public final class ComposeByVideoExerciseFragment extends ComposeByTypeFragment<ComposePhraseByVideoExercise> {

    private ExerciseVideoPlayer mVideoPlayer;

    public static ComposeByVideoExerciseFragment newInstance(ComposePhraseByVideoExercise exercise) {
        ComposeByVideoExerciseFragment fragment = new ComposeByVideoExerciseFragment();
        fragment.setArguments(getArguments(exercise));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LessonInjector.getInstance().getLessonComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before setUpComposeViews but started only in onStart, so the video begins once the
        // screen is visible.
        mVideoPlayer = new ExerciseVideoPlayer(view.findViewById(R.id.video_view), mExercise.getVideoItem());
        setUpComposeViews(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The base class's onStart runs first and may restart a pending answer voice alongside
        // this video.
        mVideoPlayer.start(getContext());
    }

    @Override
    public void onStop() {
        // Released before super.onStop; the base class then releases its voice player, so both
        // stop together.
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
        return R.layout.compose_phrase_by_video_fragment;
    }
}
