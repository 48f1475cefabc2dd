/*
 * Forwards two ExoPlayer events, player state changes and playback errors, to a
 * StateChangeCallback and ignores every other Player.EventListener event. The owner registers this
 * listener on a player and passes its callback to the constructor. Calling clear drops the
 * callback, after which later events reach no one.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Listener for ExoPlayer state change
 */
@SuppressWarnings("WeakerAccess")
public final class ExoPlayerListener implements Player.EventListener {

    private StateChangeCallback mCallback;

    public ExoPlayerListener(StateChangeCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest,
            int reason) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The callback is null once clear has run, and events that arrive after that are dropped.
        if (mCallback != null) {
            mCallback.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (mCallback != null) {
            mCallback.onPlayerError(error);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups,
            TrackSelectionArray trackSelections) {

    }

    public void clear() {
        mCallback = null;
    }

    public interface StateChangeCallback {

        /**
         * playbackState is passed on unchanged as the Player.STATE_ constant that ExoPlayer
         * reported.
         */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);
    }
}
