// Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not served here.
// An app open ad: load is answered on the main looper with a new ad or a no-fill error
// (MobileAds.fill); show runs the full-screen callbacks: showed, impression, paid event (when
// MobileAds.paidValue is set), then dismissed as the user closes it. An ad shows only once, and
// not at all while showFailure is set.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    /** Every ad shown so far, in order. */
    public static final List<AppOpenAd> shown = new ArrayList<>();
    /** The error every show fails with, or null when ads show. */
    public static AdError showFailure;
    /** How many ads were asked for. */
    public static int loads;

    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean wasShown;

    private AppOpenAd(String adUnitId, ResponseInfo responseInfo) {
        this.adUnitId = adUnitId;
        this.responseInfo = responseInfo;
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        // The SDK requires the main thread and non-null arguments here; this stub checks neither.
        loads++;
        final boolean filled = MobileAds.fill;
        Log.i("AppOpenAd", "load " + adUnitId + (filled ? "" : " (no fill)"));
        MobileAds.post(() -> {
            if (filled) {
                callback.onAdLoaded(new AppOpenAd(adUnitId, MobileAds.responseInfo()));
            } else {
                callback.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public void show(Activity activity) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        if (wasShown || showFailure != null) {
            final AdError error = showFailure != null ? showFailure
                    : new AdError(3, "The ad has already been shown.", "com.google.android.gms.ads");
            MobileAds.post(() -> {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(error);
            });
            return;
        }
        wasShown = true;
        shown.add(this);
        Log.i("AppOpenAd", "show " + adUnitId);
        final AdValue paid = MobileAds.paidValue;
        MobileAds.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paid != null && onPaidEventListener != null) onPaidEventListener.onPaidEvent(paid);
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
