/*
 * Stand-in for Google Mobile Ads SDK 19 (play-services-ads), which is not served: no ad is
 * fetched or drawn; loads and shows succeed at once and call back on the main thread as the
 * SDK would. Only the members the app calls.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MainThread;
import com.google.android.gms.ads.ResponseInfo;

public final class RewardedAd {
    /** Reported to onRewardedAdFailedToShow when show() comes before a load or twice. */
    private static final int ERROR_CODE_AD_REUSED = 1;
    private static final int ERROR_CODE_NOT_READY = 2;

    private ServerSideVerificationOptions serverSideVerificationOptions;
    private ResponseInfo responseInfo;
    private boolean loaded;
    private boolean shown;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.serverSideVerificationOptions = options;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        MainThread.post(() -> {
            loaded = true;
            responseInfo = new ResponseInfo();
            callback.onRewardedAdLoaded();
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (shown || !loaded) {
            final int code = shown ? ERROR_CODE_AD_REUSED : ERROR_CODE_NOT_READY;
            MainThread.post(() -> callback.onRewardedAdFailedToShow(code));
            return;
        }
        shown = true;
        loaded = false;
        MainThread.post(() -> {
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new RewardItem() {});
            callback.onRewardedAdClosed();
        });
    }
}
