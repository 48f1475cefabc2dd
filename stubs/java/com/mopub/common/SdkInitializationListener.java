/*
 * Stands in for the MoPub SDK's start-up callback (see MoPub).
 */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
