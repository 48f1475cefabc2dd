/*
 * Stand-in for Google Mobile Ads SDK 19 (play-services-ads), which is not served: no ad is
 * fetched or drawn; loads and shows succeed at once and call back on the main thread as the
 * SDK would. Only the members the app calls.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class RewardedAd {
    /** Reported to onRewardedAdFailedToShow when show() comes before a load or twice. */
    private static final int ERROR_CODE_AD_REUSED = 1;
    private static final int ERROR_CODE_NOT_READY = 2;

    private ServerSideVerificationOptions serverSideVerificationOptions;
    private ResponseInfo responseInfo;
    private boolean loaded;
    private boolean shown;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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
        mainHandler.post(() -> {
            loaded = true;
            responseInfo = newResponseInfo();
            callback.onRewardedAdLoaded();
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (shown || !loaded) {
            final int code = shown ? ERROR_CODE_AD_REUSED : ERROR_CODE_NOT_READY;
            mainHandler.post(() -> callback.onRewardedAdFailedToShow(code));
            return;
        }
        shown = true;
        loaded = false;
        mainHandler.post(callback::onRewardedAdOpened);
        // The ad network tells the app's server of the reward (server-side verification) before
        // the app hears of it; that call is made off the main thread.
        String customData = serverSideVerificationOptions == null ? null : serverSideVerificationOptions.customData;
        new Thread(() -> {
            verify(customData);
            mainHandler.post(() -> {
                callback.onUserEarnedReward(new RewardItem() {});
                callback.onRewardedAdClosed();
            });
        }).start();
    }

    /**
     * Calls the verification URL set in the ad network's console (here the system property
     * standin.ads.verification.url) with the ad's custom data. A failed call does not stop the
     * reward: the SDK does not learn of it.
     */
    private static void verify(String customData) {
        String url = System.getProperty("standin.ads.verification.url");
        if (url == null || customData == null) return;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "?custom_data=" + URLEncoder.encode(customData, "UTF-8")).openConnection();
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException ignored) {
        }
    }

    /** ResponseInfo has no public constructor; the SDK makes it for each loaded ad. */
    private static ResponseInfo newResponseInfo() {
        try {
            Constructor<ResponseInfo> constructor = ResponseInfo.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
