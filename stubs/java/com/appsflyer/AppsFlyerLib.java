/*
 * Stand-in for the AppsFlyer SDK 5.x (com.appsflyer:af-android-sdk), which is not served. It
 * reaches no AppsFlyer server: tracked events are kept in memory, where tests read them, and
 * each request is answered as accepted. Only the members the app calls.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final String PREFS = "appsflyer-data";
    private static final String KEY_UID = "AF_INSTALLATION";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<TrackedEvent> trackedEvents = Collections.synchronizedList(new ArrayList<>());
    private volatile String devKey;
    private volatile String customerUserId;
    private volatile boolean started;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void startTracking(Application application) {
        started = true;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    /** The device id, made once per install and kept in the app's preferences. */
    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs.getString(KEY_UID, null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(new SecureRandom().nextLong());
            prefs.edit().putString(KEY_UID, uid).apply();
        }
        return uid;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues,
                           AppsFlyerTrackingRequestListener listener) {
        if (devKey == null || !started) {
            if (listener != null) listener.onTrackingRequestFailure("AppsFlyer is not started");
            return;
        }
        trackedEvents.add(new TrackedEvent(eventName, eventValues, customerUserId));
        if (listener != null) listener.onTrackingRequestSuccess();
    }

    /** What was tracked so far, oldest first (for tests). */
    public List<TrackedEvent> getTrackedEvents() {
        synchronized (trackedEvents) {
            return new ArrayList<>(trackedEvents);
        }
    }

    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> values;
        public final String customerUserId;

        TrackedEvent(String name, Map<String, Object> values, String customerUserId) {
            this.name = name;
            this.values = values == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(values));
            this.customerUserId = customerUserId;
        }
    }
}
