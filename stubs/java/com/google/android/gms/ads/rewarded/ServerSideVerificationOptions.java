/*
 * Stand-in for Google Mobile Ads SDK 19 (play-services-ads), which is not served: no ad is
 * fetched or drawn; loads and shows succeed at once and call back on the main thread as the
 * SDK would. Only the members the app calls.
 */
package com.google.android.gms.ads.rewarded;

public final class ServerSideVerificationOptions {
    final String customData;

    private ServerSideVerificationOptions(String customData) {
        this.customData = customData;
    }

    public static final class Builder {
        private String customData;

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(customData);
        }
    }
}
