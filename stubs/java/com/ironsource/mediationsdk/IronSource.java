/*
 * Stand-in for the IronSource mediation SDK, which is not served: it mediates no ad network, so
 * the activity lifecycle calls the app makes have nothing to pass on. Only the members the app
 * calls.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    private IronSource() {}

    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}
}
