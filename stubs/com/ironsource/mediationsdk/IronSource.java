// Stand-in for the ironSource mediation SDK, an ad service that cannot be reached here.
// Every callback is posted to the main looper. The public fields are the ad server's answers,
// which a test may change: whether loads are filled, the error code of a failed load (509 no
// fill, 520 no internet), a failure for shows, and the revenue each impression reports.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import java.util.ArrayList;
import java.util.List;

public class IronSource {
    private static final String TAG = "IronSource";

    public static boolean fill = true;
    public static int loadErrorCode = 509;
    public static IronSourceError showFailure;
    public static Double impressionRevenue = 0.0;
    /** How many interstitial loads were asked for. */
    public static int interstitialLoads;
    /** How many banner loads were asked for. */
    public static int bannerLoads;

    private static final List<ImpressionDataListener> impressionListeners = new ArrayList<>();
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedListener;
    private static boolean interstitialReady;
    private static boolean rewardedAvailable;

    public static void init(Context context, String appKey, InitializationListener listener) {
        Log.i(TAG, "init " + appKey);
        // Rewarded video runs in automatic mode: each init starts a load of its own.
        post(() -> {
            listener.onInitializationComplete();
            loadRewardedVideo();
        });
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.add(listener);
    }

    static AdInfo adInfo(String adUnit) {
        return new AdInfo(adUnit, "ironSource", "Bidding", adUnit + "-instance");
    }

    private static IronSourceError loadError() {
        return new IronSourceError(loadErrorCode, loadErrorCode == 520 ? "No internet connection" : "No ads to show");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void impression(String adUnit) {
        ImpressionData data = new ImpressionData(adInfo(adUnit), impressionRevenue);
        for (ImpressionDataListener listener : new ArrayList<>(impressionListeners)) {
            listener.onImpressionSuccess(data);
        }
    }

    //------- BANNER -------//
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        bannerLoads++;
        final boolean filled = fill;
        final IronSourceError error = loadError();
        post(() -> {
            if (banner.getListener() == null) return;
            if (filled) banner.getListener().onAdLoaded(adInfo("banner"));
            else banner.getListener().onAdLoadFailed(error);
        });
    }

    //------- INTERSTITIAL -------//
    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitialLoads++;
        final boolean filled = fill;
        final IronSourceError error = loadError();
        post(() -> {
            interstitialReady = filled;
            if (interstitialListener == null) return;
            if (filled) interstitialListener.onAdReady(adInfo("interstitial"));
            else interstitialListener.onAdLoadFailed(error);
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Every show callback comes in one posted task with no user in the loop: onAdClosed follows
     * straight after the open, where the real SDK waits for the user to dismiss the ad, and
     * onAdClicked is never called.
     */
    public static void showInterstitial() {
        final LevelPlayInterstitialListener listener = interstitialListener;
        final AdInfo info = adInfo("interstitial");
        if (!interstitialReady || showFailure != null) {
            final IronSourceError error = showFailure != null ? showFailure : new IronSourceError(509, "No ads to show");
            post(() -> listener.onAdShowFailed(error, info));
            return;
        }
        interstitialReady = false;
        post(() -> {
            listener.onAdOpened(info);
            listener.onAdShowSucceeded(info);
            impression("interstitial");
            listener.onAdClosed(info);
        });
    }

    //------- REWARDED -------//
    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void loadRewardedVideo() {
        final boolean filled = fill;
        post(() -> {
            rewardedAvailable = filled;
            if (rewardedListener == null) return;
            if (filled) rewardedListener.onAdAvailable(adInfo("rewarded_video"));
            else rewardedListener.onAdUnavailable();
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedAvailable;
    }

    /** After a shown video the SDK loads the next one itself. */
    public static void showRewardedVideo() {
        final LevelPlayRewardedVideoListener listener = rewardedListener;
        final AdInfo info = adInfo("rewarded_video");
        if (!rewardedAvailable || showFailure != null) {
            final IronSourceError error = showFailure != null ? showFailure : new IronSourceError(509, "No ads to show");
            post(() -> listener.onAdShowFailed(error, info));
            return;
        }
        rewardedAvailable = false;
        post(() -> {
            listener.onAdOpened(info);
            impression("rewarded_video");
            listener.onAdRewarded(new Placement(), info);
            listener.onAdClosed(info);
            loadRewardedVideo();
        });
    }
}
