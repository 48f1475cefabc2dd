/*
 * Stand-in for the Alipay SDK's PayTask, which is not served. There is no Alipay wallet to pay
 * in, so every payment ends as cancelled by the user (resultStatus 6001): billing stays unpaid.
 * Only the members the app calls.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String RESULT_STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** Blocking, as the SDK's: call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "Payment cancelled");
        return result;
    }
}
