/*
 * Sets up Firebase analytics and Remote Config, and keeps the ad settings read from Remote Config
 * in static fields that other classes read, such as the open-ad flags used by AppOpenAdManager.
 * initializeFirebase must run first: it initializes the app, creates the analytics instance and
 * calls getRemoteConfig. getRemoteConfig copies the values into the fields twice: once straight
 * away, and again when fetchAndActivate succeeds, after which the game receives
 * onLoadRemoteConfigDone. The first copy reads whatever the config instance holds at that moment.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bravestars.merge.stickman.warrior.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Firebase {
    private static final String TAG = "Firebase";

    /**
     * Null until initializeFirebase runs, and both log methods drop events while it is null.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * These field initializers apply only until getRemoteConfig runs, because its first read
     * overwrites them.
     */
    private static boolean isUseOpenAds = true;
    private static double timeShowAdsInter = 30;
    private static int timeCollapsibleInterval;
    private static int timeMinimumShowCollapse = 0;
    private static boolean showAdsOpen = false;

    public static boolean getAdsOpen(){
        return showAdsOpen;
    }

    public static void setOpenAds(boolean _showAdsOpen){
        showAdsOpen = _showAdsOpen;
    }

    private static boolean showAdOpenFirstTime = false;

    public static boolean getAdsOpenFirstTime(){
        return showAdOpenFirstTime;
    }

    public static void setAdsOpenFirstTime(boolean _showAdsOpenFirstTime){
        showAdOpenFirstTime = _showAdsOpenFirstTime;
    }

    private static FirebaseRemoteConfig mFirebaseRemoteConfig;

    public static boolean getStatusShowCollapsible() {
        return showCollapsibleAds;
    }

    public static void setStatusShowCollapsible(boolean bool) {
        showCollapsibleAds = bool;
    }

    private static boolean showCollapsibleAds;

    public static int getTimeCollapsibleInterval() {
        return timeCollapsibleInterval;
    }

    public static void setTimeCollapsibleInterval(double time) {
        // The cast truncates toward zero: 45.9 becomes 45.
        Firebase.timeCollapsibleInterval = (int) time;
    }

    public static int getTimeMinimumShowCollapse() {
        return timeMinimumShowCollapse;
    }

    public static void setTimeMinimumShowCollapse(double time) {
        // Same truncation as the interval above: 10.5 becomes 10.
        Firebase.timeMinimumShowCollapse = (int) time;
    }
    public static void initializeFirebase() {
        // The app is initialized before the analytics and Remote Config instances are requested.
        FirebaseApp.initializeApp(AppActivity.inst);
        Firebase.initFirebaseAnalytics();
        Firebase.getRemoteConfig();
    }

    private static void initFirebaseAnalytics() {
        // Initialize Firebase to Analytics.
        Firebase.mFirebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());
    }

    public static void logEvent(String name) {
        // Events sent before initialization are dropped, not queued.
        if (Firebase.mFirebaseAnalytics == null) {
            return;
        }
        Firebase.mFirebaseAnalytics.logEvent(name, null);
        Log.i(TAG, "logEvent: " + name);
    }

    public static void logEventWithParam(String name, Bundle params) {
        if (Firebase.mFirebaseAnalytics == null) {
            return;
        }

        Log.d(Firebase.TAG, "logEventWithParam  " + name + " params " + params);

        Firebase.mFirebaseAnalytics.logEvent(name, params);
    }

    public static void getRemoteConfig() {
        Firebase.mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build();
        Firebase.mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Set default Remote Config values. In general you should have in app defaults for all
        // values that you may configure using Remote Config later on. The idea is that you
        // use the in app defaults and when you need to adjust those defaults, you set an updated
        // value in the App Manager console. Then the next time you application fetches from the
        // server, the updated value will be used. You can set defaults via an xml file like done
        // here or you can set defaults inline by using one of the other setDefaults methods.

        Firebase.mFirebaseRemoteConfig.setDefaultsAsync(R.xml.a);

        // These reads run right after the asynchronous settings and defaults calls, so they get
        // whatever values the instance already holds.
        Firebase.setTimeShowAdsInter(Firebase.mFirebaseRemoteConfig.getDouble("ads_interval"));
        Firebase.setUseOpenAds(Firebase.mFirebaseRemoteConfig.getBoolean("resume_ads"));
        Firebase.setOpenAds(Firebase.mFirebaseRemoteConfig.getBoolean("show_open_ads"));
        Firebase.setAdsOpenFirstTime(Firebase.mFirebaseRemoteConfig.getBoolean("show_open_ads_first_open"));
        Firebase.setStatusShowCollapsible(Firebase.mFirebaseRemoteConfig.getBoolean("show_collap_ad"));
        Firebase.setTimeCollapsibleInterval(Firebase.mFirebaseRemoteConfig.getDouble("time_reload_collap_ad"));

        Firebase.setTimeMinimumShowCollapse(Firebase.mFirebaseRemoteConfig.getDouble("collaps_interval"));


        // fetchAndActivate completes later, and the listener is scoped to AppActivity.inst, so it
        // is removed when that activity stops.
        Task task = Firebase.mFirebaseRemoteConfig.fetchAndActivate();
        Activity activity = AppActivity.inst;
        task.addOnCompleteListener(activity, new OnCompleteListener() {
            @Override
            public void onComplete(@NonNull Task task) {
                // Only a successful fetch re-reads the values and notifies the game; on failure
                // the earlier values stay and onLoadRemoteConfigDone is not sent.
                if (task.isSuccessful()) {
                    Firebase.setTimeShowAdsInter(mFirebaseRemoteConfig.getDouble("ads_interval"));
                    Firebase.setUseOpenAds(mFirebaseRemoteConfig.getBoolean("resume_ads"));
                    Firebase.setOpenAds(mFirebaseRemoteConfig.getBoolean("show_open_ads"));
                    Firebase.setAdsOpenFirstTime(mFirebaseRemoteConfig.getBoolean("show_open_ads_first_open"));
                    Firebase.setStatusShowCollapsible(mFirebaseRemoteConfig.getBoolean("show_collap_ad"));
                    Firebase.setTimeCollapsibleInterval(mFirebaseRemoteConfig.getDouble("time_reload_collap_ad"));
                    Firebase.setTimeMinimumShowCollapse(mFirebaseRemoteConfig.getDouble("collaps_interval"));

                    Log.i(TAG, "Fetch data success: " + Firebase.timeShowAdsInter + ", " + Firebase.getUseOpenAds());
                    Log.i(TAG, "Fetch data success3: " + Firebase.getAdsOpen() + ", " + Firebase.getAdsOpenFirstTime());
                    Log.i(TAG, "Fetch data success4: " + Firebase.getTimeCollapsibleInterval() + " , " + Firebase.getTimeMinimumShowCollapse() + " , " + Firebase.getStatusShowCollapsible());
                    Utils.getInst().handlerMessageToGame("onLoadRemoteConfigDone");

                } else {
                    Log.i(TAG, "Fetch data failed: " + task.getException().getMessage());
                }
            }
        });
    }

    public static boolean getUseOpenAds() {
        return isUseOpenAds;
    }

    public static void setUseOpenAds(boolean isUseOpenAds) {
        Firebase.isUseOpenAds = isUseOpenAds;
    }

    public static int getTimeShowAdsInter() {
        // Truncates the stored double: an ads_interval of 30.7 returns 30.
        return (int) timeShowAdsInter;
    }

    public static void setTimeShowAdsInter(double timeShowAdsInter) {
        Firebase.timeShowAdsInter = timeShowAdsInter;
    }
}
