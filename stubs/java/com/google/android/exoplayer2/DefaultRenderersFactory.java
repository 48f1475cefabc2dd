/*
 * Stand-in for ExoPlayer 2.x's old API (ExoPlayerFactory, SimpleExoPlayer with Player.EventListener,
 * ExtractorMediaSource, DefaultHttpDataSourceFactory...). The served exoplayer-core 2.19.1 lacks
 * these, and its Player has no EventListener, so the old names can't stand beside it. No media
 * is fetched or decoded: a prepared source plays as an empty one (buffering, ready, then ended
 * once played). Only the members the app calls.
 */
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {}
}
