/*
 * Stand-in for the AppsFlyer SDK 5.x (com.appsflyer:af-android-sdk), which is not served. It
 * reaches no AppsFlyer server: tracked events are kept in memory, where tests read them, and
 * each request is answered as accepted. Only the members the app calls.
 */
package com.appsflyer;

/** Receives install attribution data; the stand-in has none to deliver. */
public interface AppsFlyerConversionListener {
}
