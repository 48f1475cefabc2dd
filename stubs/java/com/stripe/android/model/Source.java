/*
 * Stand-in for the Stripe Android SDK (Sources API with SourceCallback), which is not served.
 * It reaches no Stripe server: createSource makes a pending single-use Alipay source locally
 * from the params it was given; nothing is ever charged (billing stays unpaid). Only the
 * members the app calls.
 */
package com.stripe.android.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Source {
    private final String id;
    private final String type;
    private final String status;
    private final long amount;
    private final String currency;
    private final Map<String, Object> sourceTypeData;

    private Source(String id, String type, String status, long amount, String currency,
                   Map<String, Object> sourceTypeData) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.amount = amount;
        this.currency = currency;
        this.sourceTypeData = sourceTypeData;
    }

    /** A new source awaiting the customer's action; data_string is the order for the wallet. Made by the Stripe stand-in (com.stripe.android.Stripe). */
    private static Source pendingFrom(SourceParams params) {
        String id = "src_" + UUID.randomUUID().toString().replace("-", "");
        StringBuilder order = new StringBuilder()
                .append("source=").append(id)
                .append("&amount=").append(params.amount)
                .append("&currency=").append(params.currency)
                .append("&return_url=").append(params.returnUrl);
        if (params.getMetaData() != null) {
            for (Map.Entry<String, String> entry : params.getMetaData().entrySet()) {
                order.append("&metadata[").append(entry.getKey()).append("]=").append(entry.getValue());
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("data_string", order.toString());
        return new Source(id, params.type, "pending", params.amount, params.currency, Collections.unmodifiableMap(data));
    }

    public Map<String, Object> getSourceTypeData() {
        return sourceTypeData;
    }

    @Override
    public String toString() {
        return "Source{id=" + id + ", type=" + type + ", status=" + status
                + ", amount=" + amount + ", currency=" + currency + "}";
    }
}
