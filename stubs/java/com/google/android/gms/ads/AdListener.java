/*
 * Stand-in for Google Mobile Ads SDK 19 (play-services-ads), which is not served: no ad is
 * fetched or drawn; loads and shows succeed at once and call back on the main thread as the
 * SDK would. Only the members the app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdOpened() {}
    public void onAdImpression() {}
    public void onAdClicked() {}
    public void onAdLeftApplication() {}
    public void onAdClosed() {}
}
