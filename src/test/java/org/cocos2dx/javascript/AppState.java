/*
 * Resets the static fields of the listed app and library classes by reflection between tests. The
 * first time a non-final static field is seen, its value is recorded as the initial one; later
 * calls write that value back. Final static ArrayLists and HashMaps are emptied in place instead,
 * since their reference cannot change.
 */
package org.cocos2dx.javascript;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ironsource.mediationsdk.IronSource;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The app keeps its state in static fields, which outlive a test in Robolectric's sandbox. reset()
 * puts them back to their values before the first test and empties the stand-ins' records.
 */
final class AppState {
    /**
     * Only these classes are reset; a static field of any other class keeps its value across
     * tests.
     */
    private static final Class<?>[] CLASSES = {AppActivity.class, Firebase.class, IronSourceMng.class,
            AppOpenAdManager.class, AdmobCollapsibleBanner.class, Cocos2dxActivity.class,
            Cocos2dxJavascriptJavaBridge.class, FirebaseRemoteConfig.class, FirebaseAnalytics.class, MobileAds.class,
            AppOpenAd.class, IronSource.class};
    /**
     * Keyed by Field; an entry is filled the first time its field is seen and never changed after.
     */
    private static final Map<Field, Object> INITIAL = new HashMap<>();

    static void reset() throws IllegalAccessException {
        for (Class<?> type : CLASSES) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers)) continue;
                // Needed for private fields; get and set take a null target because the fields are
                // static.
                field.setAccessible(true);
                Object value = field.get(null);
                // Final fields holding anything other than an ArrayList or a HashMap are left as
                // they are.
                if (Modifier.isFinal(modifiers)) {
                    if (value instanceof ArrayList) ((ArrayList<?>) value).clear();
                    if (value instanceof HashMap) ((HashMap<?, ?>) value).clear();
                } else if (INITIAL.containsKey(field)) {
                    field.set(null, INITIAL.get(field));
                } else {
                    INITIAL.put(field, value);
                }
            }
        }
        // These records are reached through an instance or fields outside the classes above, so
        // each one is cleared here.
        AppsFlyerLib.getInstance().events.clear();
        AppsFlyerAdRevenue.reported.clear();
        FirebaseApp.clearInstancesForTest();
    }
}
