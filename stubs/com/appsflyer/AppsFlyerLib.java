// Stand-in for the AppsFlyer SDK (attribution, which reaches AppsFlyer's servers). It logs and
// keeps the events it is given once started, instead of sending them.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    /** The names of the events logged so far, in order. */
    public final List<String> events = new ArrayList<>();
    private String devKey;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * The listener is ignored here; the SDK calls it back with conversion data.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context) {
        started = devKey != null;
        Log.i("AppsFlyer", started ? "started" : "start before init is ignored");
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (!started) {
            Log.w("AppsFlyer", "not started, event dropped: " + eventName);
            return;
        }
        Log.i("AppsFlyer", "event " + eventName + " " + eventValues);
        events.add(eventName);
    }
}
