/*
 * Stand-in for the Stripe Android SDK (Sources API with SourceCallback), which is not served.
 * It reaches no Stripe server: createSource makes a pending single-use Alipay source locally
 * from the params it was given; nothing is ever charged (billing stays unpaid). Only the
 * members the app calls.
 */
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

import java.lang.reflect.Method;

public class Stripe {
    private final String publishableKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public void createSource(SourceParams params, SourceCallback callback) {
        mainHandler.post(() -> {
            if (publishableKey == null || publishableKey.trim().isEmpty()) {
                callback.onError(new IllegalArgumentException("Invalid Publishable Key: You must use a valid publishable key to create a source."));
                return;
            }
            callback.onSuccess(pendingSource(params));
        });
    }

    /** Source has no public factory (the SDK builds it from Stripe's answer): its own one is reached here. */
    private static Source pendingSource(SourceParams params) {
        try {
            Method pendingFrom = Source.class.getDeclaredMethod("pendingFrom", SourceParams.class);
            pendingFrom.setAccessible(true);
            return (Source) pendingFrom.invoke(null, params);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
