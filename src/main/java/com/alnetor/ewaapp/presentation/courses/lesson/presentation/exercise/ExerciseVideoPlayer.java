/*
 * Streams the HLS playlist medium URL of one VideoItem into one PlayerView, holding at most one
 * SimpleExoPlayer at a time. The view and the item are fixed at construction, and mPlayer is
 * non-null only between a start that got past its guard and the next release.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise;

import android.content.Context;
import android.net.Uri;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.VideoItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * Plays the HLS video of a video exercise in its PlayerView. start() builds a new player, and
 * release() frees it; a failing video leaves the exercise usable.
 */
public final class ExerciseVideoPlayer {

    private final PlayerView mPlayerView;
    private final VideoItem mVideoItem;
    private SimpleExoPlayer mPlayer;

    public ExerciseVideoPlayer(PlayerView playerView, VideoItem videoItem) {
        mPlayerView = playerView;
        mVideoItem = videoItem;
    }

    public void start(Context context) {
        // Dropping any earlier player first keeps at most one alive, so a second start replaces
        // the player rather than leaking it.
        release();
        // Without a context or a non-empty medium URL no player is built, and the view is left
        // with none attached.
        if (context == null || mVideoItem == null || mVideoItem.getPlaylist() == null
                || StringUtils.isEmpty(mVideoItem.getPlaylist().getMedium())) {
            return;
        }
        mPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
        mPlayerView.setPlayer(mPlayer);
        // Playlist and segments are fetched over HTTP with a user agent built from the context and
        // the fixed name given here.
        DefaultHttpDataSourceFactory httpFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(context, "EWA"));
        MediaSource source = new HlsMediaSource.Factory(new DefaultHlsDataSourceFactory(httpFactory))
                .createMediaSource(Uri.parse(mVideoItem.getPlaylist().getMedium()));
        mPlayer.prepare(source);
        mPlayer.setPlayWhenReady(true);
    }

    public void release() {
        if (mPlayer != null) {
            // Detaches the view before releasing so it never holds a released player; a second
            // call does nothing because mPlayer is already null.
            mPlayerView.setPlayer(null);
            mPlayer.release();
            mPlayer = null;
        }
    }
}
