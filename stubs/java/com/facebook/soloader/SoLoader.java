/*
 * Stand-in for com.facebook.soloader:soloader, whose init needs Android's dex class loader
 * (BaseDexClassLoader) and throws on the JVM under Robolectric. The app only initialises it and
 * loads no native library through it, so init has nothing to set up. Only the members the app
 * calls.
 */
package com.facebook.soloader;

import android.content.Context;

public final class SoLoader {
    private SoLoader() {}

    public static void init(Context context, boolean nativeExopackage) {
    }
}
