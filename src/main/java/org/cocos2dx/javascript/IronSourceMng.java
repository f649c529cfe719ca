/*
 * Wraps the ironSource mediation SDK for a Cocos2d-x JavaScript game. It loads, shows and reloads
 * banner, interstitial and rewarded ads, and sends ad events back to the script side.
 * initIronSource stores the activity and starts the SDK, and only when initialization completes
 * are the rewarded and interstitial listeners set, each registration starting that format's first
 * load. Showing and loading flags on the singleton keep one request per format pending and one
 * full-screen ad on screen, and they are cleared 500 ms after a close or failed show. Failed
 * banner and interstitial loads, and failed rewarded shows, retry after 2^n seconds capped at 64.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class IronSourceMng {
    private static final String TAG = "IronSource";
    /**
     * Single instance, created by getInst on first use; the static show and hide methods reach all
     * state through it.
     */
    static private IronSourceMng inst;
    private String appKey = "YOUR_IRONSOURCE_APP_KEY";
    private Cocos2dxActivity activity;
    /**
     * Set when a rewarded show is requested and again when it opens; cleared by resetRewarded.
     * While true, neither showRewardAd nor showInterAd starts another full-screen ad.
     */
    public boolean isShowingRewardedAd = false;
    /**
     * Guards loadRewardedAd against a second request; only resetRewarded clears it, after a
     * rewarded show fails or closes.
     */
    private boolean isLoadingRewardedAd = false;
    public boolean isShowingInterAd = false;
    /**
     * Set by loadInterAd and cleared when an interstitial is ready or by resetInter, so at most
     * one interstitial request is pending.
     */
    private boolean isLoadingInterAd = false;
    /**
     * Set only when an interstitial load fails with code 520 and cleared when a rewarded video
     * becomes available; checkLoadAdAgainWhenNetworkEnable acts only while it is true.
     */
    public boolean isNoNetwork = false;

    /**
     * Banner height in pixels, computed in loadAndShowAdsBanner and used as the view's height when
     * it is attached.
     */
    private int mBannerHeight;
    /**
     * True once the banner view has been added to the activity; after that, showing only changes
     * its visibility.
     */
    private boolean isCreatedBannerAds = false;
    /**
     * Whether the game currently wants the banner; a banner that finishes loading is attached only
     * while this is true.
     */
    private boolean isTryShowBanner = true;
    /**
     * Checked first by showAdsBanner and hideAdsBanner; when false, both do nothing.
     */
    private boolean isOpenBannerAds = true;
    private IronSourceBannerLayout bannerLayout = null;
    /**
     * Keeps initSdk from adding the impression listener more than once.
     */
    private boolean isAddedImpressionListener = false;

    /**
     * Consecutive interstitial load failures; the retry delay grows with it.
     */
    private int retryAttemptInter;

    /**
     * Banner retry count, reset on each successful banner load.
     */
    private static int retryAttemptBanner = 0;
    /**
     * Creates the instance lazily on the first call and returns that same one afterwards.
     */
    public static IronSourceMng getInst() {
        if (inst == null) {
            inst = new IronSourceMng();
        }
        return inst;
    }

    //------- BANNER -------//
    public static void showAdsBanner() {
        // The mirror of hideAdsBanner's guard; a show after a hide asks for the banner again.
        if (!getInst().isOpenBannerAds) {
            return;
        }
        // Recorded before the branches, so a banner that is still loading is attached by
        // onAdLoaded once it arrives.
        getInst().isTryShowBanner = true;
        if (getInst().bannerLayout != null) {
            // With a view already attached, showing is only a visibility change, posted to the UI
            // thread because views are changed there.
            if (getInst().isCreatedBannerAds) {
                getInst().activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getInst().bannerLayout.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // First show of a loaded banner: it is attached at the bottom, full width and
                // mBannerHeight tall, replacing the width set in loadAndShowAdsBanner. The flag is
                // set inside the UI runnable, after the view is added.
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, getInst().mBannerHeight);
                layoutParams.gravity = Gravity.BOTTOM;
                getInst().activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getInst().activity.addContentView(getInst().bannerLayout, layoutParams);
                        getInst().isCreatedBannerAds = true;
                    }
                });
            }
        } else {
            // No banner yet, so one is created and loaded; its onAdLoaded calls back here, and the
            // second branch above then attaches it.
            getInst().loadAndShowAdsBanner();
        }
    }

    public static void hideAdsBanner() {
        if (!getInst().isOpenBannerAds) {
            return;
        }

        // Cleared even when no banner exists yet, so a banner whose load finishes later stays
        // unattached.
        IronSourceMng.getInst().isTryShowBanner = false;
        // Only a visible banner is hidden; INVISIBLE keeps its space in the layout, and a later
        // showAdsBanner makes it VISIBLE again.
        if (getInst().bannerLayout != null && getInst().bannerLayout.getVisibility() == View.VISIBLE) {
            getInst().activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getInst().bannerLayout.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    //------- IRONSOURCE -------//
    public void initIronSource(Cocos2dxActivity activity) {
        // The activity is stored on the singleton but initSdk runs on this instance; the two match
        // when called through getInst, as checkLoadAdAgainWhenNetworkEnable does.
        IronSourceMng.getInst().activity = activity;
        initSdk();
    }

    // Callback when call loadAd when no network
    public void checkLoadAdAgainWhenNetworkEnable() {
        if (isNoNetwork) {
            // Re-initializes the SDK with AppActivity.inst, then waits 5000 ms before requesting
            // ads of each format.
            IronSourceMng.getInst().initIronSource(AppActivity.inst);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "checkLoadAdAgainWhenNetworkEnable");
                    // Each load returns early if its format still has a request flagged as
                    // pending, and the interstitial load also returns while one is showing.
                    loadInterAd();
                    loadRewardedAd();
                    if (!Firebase.getStatusShowCollapsible()) {
                        // A banner that exists is loaded again in place; a new one would never be
                        // attached, as showAdsBanner adds the view only once.
                        if (bannerLayout != null) {
                            IronSource.loadBanner(bannerLayout);
                        } else {
                            loadAndShowAdsBanner();
                        }
                    }
                }
            }, 5000);
        }
    }

    private void initSdk() {
        // Listeners are set only in the completion callback, so no rewarded or interstitial load
        // is requested before the SDK has finished initializing.
        IronSource.init(activity, appKey, new InitializationListener() {
            @Override
            public void onInitializationComplete() {
                Log.i(TAG, "onInitializationComplete");
                registerRewardedListener();
                // Init Interstitial
                registerInterListener();
            }
        });
        IntegrationHelper.validateIntegration(activity);
        // The impression listener is added on the first init only; a later init (after a no-network
        // failure) would log each impression once more.
        if (isAddedImpressionListener) {
            return;
        }
        isAddedImpressionListener = true;
        IronSource.addImpressionDataListener(new ImpressionDataListener() {
            @Override
            public void onImpressionSuccess(ImpressionData impressionData) {
                if (impressionData != null) {
                    // Each impression is reported twice, both in USD: as a Firebase ad_impression
                    // event and through AFApplication.logAdRevenue, whose extra map carries the
                    // instance id.
                    Double revenue = impressionData.getRevenue();

                    final Bundle params = new Bundle();
                    params.putString("ad_platform", "ironSource");
                    params.putString("ad_source", impressionData.getAdNetwork());
                    params.putString("ad_format", impressionData.getAdUnit());
                    params.putString("ad_unit_name", impressionData.getInstanceName());
                    params.putDouble("value", revenue);
                    params.putString("currency", "USD");
                    Firebase.logEventWithParam("ad_impression", params);

                    Map<String, String> map = new HashMap<>();
                    map.put("ad_unit", impressionData.getInstanceId());
                    AFApplication.logAdRevenue(impressionData.getAdNetwork(), MediationNetwork.ironsource,
                            "USD", revenue, map);
                }
            }
        });
    }

    //------- BANNER -------//
    private void loadAndShowAdsBanner() {
        // Each call makes a new SMART banner layout and replaces bannerLayout.
        bannerLayout = IronSource.createBanner(activity, ISBannerSize.SMART);
        // Fifty scaled pixels; with a scaledDensity of 2.75 this gives 137.5, which the cast
        // truncates to 137.
        mBannerHeight = (int) (50 * activity.getResources().getDisplayMetrics().scaledDensity);
        bannerLayout.setLayoutParams(new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, mBannerHeight));
        bannerLayout.setLevelPlayBannerListener(new LevelPlayBannerListener() {

            @Override
            public void onAdLoaded(AdInfo adInfo) {
                Log.i(TAG, "Load Banner onAdLoaded");
                // Success resets the backoff. If the game still wants the banner, showAdsBanner
                // attaches it, since bannerLayout is now set.
                retryAttemptBanner = 0;
                if (isTryShowBanner)
                    showAdsBanner();
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
                Log.i(TAG, "Load Banner onAdLoadFailed: " + ironSourceError);
                // The exponent is read before the counter rises, and the counter rises only when
                // the retry runs. The first retry waits 2^0 = 1 s, the second 2 s, and from the
                // seventh on 2^6 = 64 s.
                final long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttemptBanner)));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The same layout is loaded again, so the listener set above keeps
                        // handling its results.
                        IronSource.loadBanner(bannerLayout);
                        retryAttemptBanner++;
                    }
                }, delay);
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                Log.i(TAG, "Load Banner onBannerAdClicked");
                AppActivity.setUserClickAdsBanner();
            }

            @Override
            public void onAdScreenPresented(AdInfo adInfo) {
                Log.i(TAG, "Load Banner onAdScreenPresented");
            }

            @Override
            public void onAdScreenDismissed(AdInfo adInfo) {
                Log.i(TAG, "Load Banner onAdScreenDismissed");
            }

            @Override
            public void onAdLeftApplication(AdInfo adInfo) {
                Log.i(TAG, "Load Banner onAdLeftApplication");
            }
        });

        IronSource.loadBanner(bannerLayout);
        bannerLayout.getSize().setAdaptive(true);
    }

    //------- INTER -------//
    public static void showInterAd() {
        // No interstitial is shown while either full-screen ad is showing, and the eligible event
        // is logged only after this check.
        if (getInst().isShowingInterAd || getInst().isShowingRewardedAd) {
            return;
        }
        AFApplication.logEvent("af_inters_ad_eligible");
        if (isInterAdAvailable()) {
            AFApplication.logEvent("af_inters_api_called");
            getInst().isShowingInterAd = true;
            // The flag is set before the show call, so a second showInterAd in the meantime
            // returns at once.
            IronSource.showInterstitial();
        } else {
            // With nothing ready, a load is started instead and this call shows nothing.
            getInst().loadInterAd();
        }
    }

    private void loadInterAd() {
        if (isShowingInterAd) {
            return;
        }
        if (isLoadingInterAd) {
            return;
        }
        isLoadingInterAd = true;
        IronSource.loadInterstitial();
    }

    public static boolean isInterAdAvailable() {
        return IronSource.isInterstitialReady();
    }

    private void registerInterListener() {
        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {
                Log.i(TAG, "Load Inter onInterstitialAdReady");
                // Readiness ends the pending request and resets the backoff; isShowingInterAd is
                // left as it is.
                isLoadingInterAd = false;
                retryAttemptInter = 0;
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
                Log.i(TAG, "Load Inter onInterstitialAdLoadFailed: " + ironSourceError);
                if (ironSourceError.getErrorCode() == 520)
                {
                    // error load no network
                    isNoNetwork = true;
                }
                // Flags clear after 500 ms, before the retry below, whose delay is at least 2 s,
                // so that retry's loadInterAd is not blocked by isLoadingInterAd.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetInter();
                    }
                }, 500);
                retryAttemptInter++;
                // The counter rises before use, so the first failure waits 2^1 = 2 s, the second 4
                // s, and from the sixth on 2^6 = 64 s.
                long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttemptInter)));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterAd();
                    }
                }, delay);
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {
                Log.i(TAG, "Load Inter onInterstitialAdOpened :" + adInfo.getAdNetwork() + ", " + adInfo.getInstanceName() + ", " + adInfo.getInstanceId());
                AFApplication.logEvent("af_inters_displayed");
            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {
                Log.i(TAG, "Load Inter onInterstitialAdShowSucceeded");
            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                Log.i(TAG, "Load Inter onInterstitialAdShowFailed: " + ironSourceError);
                // The next ad is loaded once the 500ms reset has cleared the showing and loading
                // flags, which would make loadInterAd return early.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetInter();
                        loadInterAd();
                    }
                }, 500);
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                Log.i(TAG, "Load Inter onInterstitialAdClosed");
                handleCallNativeToGame("onInterstitialAdClosed");

                // As on a failed show, the next ad is loaded after the reset. The JS side hears about
                // the close before the flags clear.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetInter();
                        loadInterAd();
                    }
                }, 500);
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                Log.i(TAG, "Load Inter onInterstitialAdClicked");
            }
        });
        loadInterAd();
    }

    //------- REWARDED -------//
    public static boolean isRewardAdAvailable() {
        return IronSource.isRewardedVideoAvailable();
    }

    public static void showRewardAd() {
        // Unlike showInterAd, the eligible event is logged before any check, and no load is
        // started here when no video is available.
        AFApplication.logEvent("af_rewarded_ad_eligible");
        // A video is shown only when no full-screen ad is on screen and the SDK reports one
        // available.
        if (!getInst().isShowingInterAd && !getInst().isShowingRewardedAd && isRewardAdAvailable()) {
            AFApplication.logEvent("af_rewarded_api_called");
            getInst().isShowingRewardedAd = true;
            IronSource.showRewardedVideo();
        }
    }

    private void loadRewardedAd() {
        // Returns early while a request is flagged as pending; the flag stays set until
        // resetRewarded runs.
        if (isLoadingRewardedAd) {
            return;
        }

        isLoadingRewardedAd = true;
        IronSource.loadRewardedVideo();
    }

    private void resetRewarded() {
        // Callers run this 500 ms after a rewarded ad closes or fails to show, clearing both flags
        // together.
        isShowingRewardedAd = false;
        isLoadingRewardedAd = false;
    }

    /**
     * Runs 500 ms after an interstitial load failure, show failure or close; loadInterAd accepts
     * no new request until it has run.
     */
    private void resetInter() {
        isShowingInterAd = false;
        isLoadingInterAd = false;
    }

    /**
     * Rewarded retry count, static like the banner counter, and reset when a video becomes
     * available.
     */
    private static int retryAttemptRewarded = 0;

    private void registerRewardedListener() {
        IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardedVideoListener() {
            @Override
            public void onAdAvailable(AdInfo adInfo) {
                Log.i(TAG, "Load Rewarded onRewardedVideoAvailabilityChanged: " + adInfo);
                // This is the only place isNoNetwork is cleared, after which
                // checkLoadAdAgainWhenNetworkEnable no longer reloads.
                isNoNetwork = false;
                retryAttemptRewarded = 0;
            }

            @Override
            public void onAdUnavailable() {

            }

            @Override
            public void onAdOpened(AdInfo adInfo) {
                Log.i(TAG, "Load Rewarded onRewardedVideoAdOpened" + adInfo.getAdNetwork() + ", " + adInfo.getInstanceName() + ", " + adInfo.getInstanceId());
                // Repeats the flag set by showRewardAd; resetRewarded clears it after a close or
                // failed show.
                isShowingRewardedAd = true;
                AFApplication.logEvent("af_rewarded_ad_displayed");
            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                Log.i(TAG, "Load Rewarded onRewardedVideoAdShowFailed: " + ironSourceError);
                // The game hears onFailedToShowReward at once, while the flags clear 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetRewarded();
                    }
                }, 500);
                handleCallNativeToGame("onFailedToShowReward");
                AppActivity.setIsShowIAP();

                retryAttemptRewarded++;
                // As for interstitials, the counter rises first: the first failed show waits 2 s
                // before the next load, and by then the 500 ms reset has cleared
                // isLoadingRewardedAd.
                long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttemptRewarded)));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardedAd();
                    }
                }, delay);
            }

            @Override
            public void onAdClicked(Placement placement, AdInfo adInfo) {
                Log.i(TAG, "Load Rewarded onRewardedVideoAdClicked");
            }

            @Override
            public void onAdRewarded(Placement placement, AdInfo adInfo) {
                Log.i(TAG, "Load Rewarded onRewardedVideoAdRewarded");
                // The reward reaches the game as its own event, apart from onRewardedAdClosed sent
                // in onAdClosed.
                handleCallNativeToGame("onUserEarnedReward");
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                Log.i(TAG, "Load Rewarded onRewardedVideoAdClosed");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetRewarded();
                    }
                }, 500);
                // Sent right away, while the showing flag stays set for 500 ms more, so a
                // showRewardAd in that window does nothing.
                handleCallNativeToGame("onRewardedAdClosed");
            }
        });
        loadRewardedAd();
    }

    // ---------------------
    private void handleCallNativeToGame(String event) {
        // gọi hàm trong cocos2d.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The event name is placed inside single quotes in the evaluated script, and every
                // caller here passes a fixed name with no quotes. The call is posted to the GL
                // thread, where the Cocos2d-x script engine runs.
                Cocos2dxJavascriptJavaBridge.evalString("cc.NativeEventHandler.eventReceiver('" + event + "')");
            }
        });
    }
}
