// Stand-in for the AppsFlyer attribution SDK, whose real client can't run here (it needs install-referrer services
// that are not served): it gives the install its AppsFlyer id, reports the install as organic attribution once it is
// started, and keeps the events the app logs.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private static final String PREFERENCES = "appsflyer-data";

    private AppsFlyerConversionListener listener;
    /** The events logged so far, by name. */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** The install's id, made once and kept. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + UUID.randomUUID().getLeastSignificantBits();
            preferences.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    /** Reports the attribution of this install: organic, first launch only the first time. */
    public void start(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        boolean firstLaunch = !preferences.getBoolean("launched", false);
        String installTime = preferences.getString("install_time", String.valueOf(System.currentTimeMillis()));
        preferences.edit().putBoolean("launched", true).putString("install_time", installTime).apply();
        if (listener != null) {
            Map<String, Object> conversion = new HashMap<>();
            conversion.put("af_status", "Organic");
            conversion.put("is_first_launch", firstLaunch);
            conversion.put("install_time", installTime);
            listener.onConversionDataSuccess(conversion);
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(eventName);
    }

    public List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
