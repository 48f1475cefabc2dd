/*
 * Stands in for the MoPub SDK's entry point: its real start-up reaches MoPub's servers, which can't be
 * had here. Initialization only records the configuration and reports back as done.
 */
package com.mopub.common;

import android.content.Context;

public final class MoPub {
    private static volatile SdkConfiguration configuration;

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, SdkInitializationListener listener) {
        configuration = sdkConfiguration;
        if (listener != null) listener.onInitializationFinished();
    }

    public static boolean isSdkInitialized() {
        return configuration != null;
    }
}
