/*
 * Stands in for the MoPub SDK's entry point: its real start-up reaches MoPub's servers, which can't be
 * had here. Initialization only reports back as done.
 */
package com.mopub.common;

import android.content.Context;

public final class MoPub {
    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, SdkInitializationListener listener) {
        if (listener != null) listener.onInitializationFinished();
    }
}
