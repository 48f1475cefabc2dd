/*
 * Stands in for the App Center SDK: its real start sends crash reports and analytics to App Center's
 * servers, which can't be had here. Starting records the app secret and the services started.
 */
package com.microsoft.appcenter;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppCenter {
    private static volatile String appSecret;
    private static final List<Class<?>> services = new ArrayList<>();

    private AppCenter() {
    }

    public static boolean isConfigured() {
        return appSecret != null;
    }

    @SafeVarargs
    public static synchronized void start(Application application, String secret, Class<?>... started) {
        appSecret = secret;
        services.addAll(Arrays.asList(started));
    }
}
