package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Holds the one player shared by the pages of an explain section.
 */
public interface ExoPlayerProvider {

    SimpleExoPlayer provideExoPlayer();

    void initPlayer(SimpleExoPlayer simpleExoPlayer);

    void clearPlayer();
}
