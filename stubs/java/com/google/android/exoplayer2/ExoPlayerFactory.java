/*
 * Stand-in for ExoPlayer 2.x's old API (ExoPlayerFactory, SimpleExoPlayer with Player.EventListener,
 * ExtractorMediaSource, DefaultHttpDataSourceFactory...). The served exoplayer-core 2.19.1 lacks
 * these, and its Player has no EventListener, so the old names can't stand beside it. No media
 * is fetched or decoded: a prepared source plays as an empty one (buffering, ready, then ended
 * once played). Only the members the app calls.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {}

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultRenderersFactory renderersFactory,
                                                    DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        return new SimpleExoPlayer();
    }
}
