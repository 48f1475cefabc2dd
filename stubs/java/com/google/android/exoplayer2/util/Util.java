/*
 * Stand-in for ExoPlayer 2.x's old API (ExoPlayerFactory, SimpleExoPlayer with Player.EventListener,
 * ExtractorMediaSource, DefaultHttpDataSourceFactory...). The served exoplayer-core 2.19.1 lacks
 * these, and its Player has no EventListener, so the old names can't stand beside it. No media
 * is fetched or decoded: a prepared source plays as an empty one (buffering, ready, then ended
 * once played). Only the members the app calls.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {}

    /** "name/version (Linux;Android release)" for the app's installed version. */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
