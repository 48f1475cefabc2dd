/*
 * Stand-in for the Stripe Android SDK (Sources API with SourceCallback), which is not served.
 * It reaches no Stripe server: createSource makes a pending single-use Alipay source locally
 * from the params it was given; nothing is ever charged (billing stays unpaid). Only the
 * members the app calls.
 */
package com.stripe.android;

import com.stripe.android.model.Source;

public interface SourceCallback {
    void onSuccess(Source source);

    void onError(Exception error);
}
