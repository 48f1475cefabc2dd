/*
 * Stand-in for the Stripe Android SDK (Sources API with SourceCallback), which is not served.
 * It reaches no Stripe server: createSource makes a pending single-use Alipay source locally
 * from the params it was given; nothing is ever charged (billing stays unpaid). Only the
 * members the app calls.
 */
package com.stripe.android.model;

import java.util.Map;

public final class SourceParams {
    final String type;
    final long amount;
    final String currency;
    final String ownerName;
    final String ownerEmail;
    final String returnUrl;
    private Map<String, String> metaData;

    private SourceParams(String type, long amount, String currency, String ownerName,
                         String ownerEmail, String returnUrl) {
        this.type = type;
        this.amount = amount;
        this.currency = currency;
        this.ownerName = ownerName;
        this.ownerEmail = ownerEmail;
        this.returnUrl = returnUrl;
    }

    public static SourceParams createAlipaySingleUseParams(long amount, String currency, String name,
                                                           String email, String returnUrl) {
        return new SourceParams("alipay", amount, currency, name, email, returnUrl);
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }

    public void setMetaData(Map<String, String> metaData) {
        this.metaData = metaData;
    }
}
