// Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not served here.
// Every callback is posted to the main looper, as the SDK answers asynchronously. The public
// fields are the ad server's answers, which a test may change.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Whether ad requests are filled; when false they fail with {@link #NO_FILL}. */
    public static boolean fill = true;
    /** The revenue of each impression, or null for none (no paid event). */
    public static AdValue paidValue;
    /** The network that serves the ads. */
    public static AdapterResponseInfo adapter =
            new AdapterResponseInfo("AdMob Network", "admob-source", "AdMob (default)", "admob-instance");

    static final int NO_FILL = 3;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("MobileAds", "initialize");
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public static ResponseInfo responseInfo() {
        return new ResponseInfo(adapter);
    }
}
