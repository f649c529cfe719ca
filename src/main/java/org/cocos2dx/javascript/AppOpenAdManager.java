/*
 * Loads Google Mobile Ads app open ads and shows them at two moments: at startup and when the app
 * resumes. The startup path runs initAdOpen, then loadAd. The success callback of loadAd calls
 * showAdIfAvailable, which checks the Remote Config flags held in Firebase and the saved
 * first-open flag. It then either shows the ad or passes control to loadAdAOAResume, and it tells
 * the game the result through Utils messages. The resume path keeps an ad ready with
 * loadAdAOAResume and shows it with showAdsAOAResume. Both paths share the static appOpenAd,
 * loadTime and flags, so a resume load replaces whatever ad the startup path held.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

/** Loads and shows app open ads. */
public class AppOpenAdManager {

  private static final String APP_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
  /**
   * Set only by loadAd and cleared by either of its callbacks, so a second loadAd call while a
   * request is pending returns at once; loadAdAOAResume neither reads nor sets it.
   */
  private static boolean isLoadingAd = false;
  private boolean isNewUser = false;
  private static AppOpenAdManager inst;
  /**
   * The one ad shared by the startup and resume paths. It is null until a load succeeds, and set
   * back to null after the startup ad is dismissed or fails to show.
   */
  private static AppOpenAd appOpenAd = null;
  /**
   * Set just before the startup ad is shown and cleared 20 seconds after that ad is dismissed or
   * fails to show, so showAdIfAvailable returns early during that window.
   */
  private static boolean isShowingAd = false;
  /**
   * Wall-clock milliseconds of the latest successful load from either path. While it is 0,
   * wasLoadTimeLessThanNHoursAgo(4) is false because the whole epoch time counts as elapsed.
   */
  private static long loadTime = 0;
  private static boolean canShowResumeAds = false;
  private static final String TAG = "AOA";
  /**
   * Set by initAdOpen from AppActivity.inst, and both show methods display the ad on it, so
   * initAdOpen must run before any show.
   */
  private static Activity currentActivity;
  /**
   * When true, showAdIfAvailable reports completion to the game instead of showing the startup ad;
   * it is changed through setDoneLoading.
   */
  public static boolean isDoneLoading = false;
  /**
   * True once loadAdAOAResume has an ad ready; showAdsAOAResume shows nothing while it is false.
   */
  private static boolean isLoadAdsResume = false;
  /**
   * Set when a resume ad is shown, so the next showAdsAOAResume call only clears it and returns,
   * skipping one resume.
   */
  public static boolean isShowAOAResume = false;


  /** Singleton pattern for AppOpenAdManager. */
  public static AppOpenAdManager getInst() {
    // Created on the first call, with no synchronization.
    if (inst == null) {
      inst = new AppOpenAdManager();
    }
    return inst;
  }

  /**
   * Utility method to check if ad was loaded less than n hours ago.
   */
  public static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    // Example: with numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms. An ad loaded three
    // hours ago gives 10,800,000, which is below the limit, so the result is true.
    long dateDifference = (new Date()).getTime() - loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }


  public static void initAdOpen(boolean initAdmob ){
    // The activity is captured before the early return, so currentActivity is set even when
    // initAdmob is false.
    currentActivity = AppActivity.inst;
    if(!initAdmob){
      return;
    }
    // The first startup load waits for SDK initialization; loadAd runs from the completion
    // callback.
    MobileAds.initialize(
            Cocos2dxActivity.getContext(),
            new OnInitializationCompleteListener() {
              @Override
              public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "onInitializationComplete");
                getInst().loadAd(Cocos2dxActivity.getContext());
              }
            });
  }


  public static void loadAd(Context context) {
    // Do not load an ad if one is loading or already available.
    if (isLoadingAd || isAdAvailable()) {
      return;
    }

    // Set before the asynchronous request so that repeated calls during it are ignored.
    isLoadingAd = true;
    AdRequest request = new AdRequest.Builder().build();
    AppOpenAd.load(
            /* context = */ context,
            /* adUnitId = */ APP_AD_UNIT_ID,
            /* adRequest = */ request,
            /* orientation = */ AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            /* loadCallback = */ new AppOpenAd.AppOpenAdLoadCallback() {
              @Override
              public void onAdLoaded(AppOpenAd ad) {
                // Called when ad is loaded.
                super.onAdLoaded(ad);
                appOpenAd = ad;
                isLoadingAd = false;
                // This timestamp is what isAdAvailable compares against its four-hour limit.
                loadTime = (new Date()).getTime();
                Log.d(TAG, "onAdLoaded");

                // Each paid event is forwarded to revenue logging, which sends it to both Firebase
                // and AppsFlyer.
                appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                  @Override
                  public void onPaidEvent(@NonNull AdValue adValue) {
                    logEventPaidAdImpressionAdOpen(appOpenAd, adValue);
                  }
                });

                // A successful startup load goes straight to the show decision, so loading and
                // showing happen as one step.
                getInst().showAdIfAvailable();
              }

              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Called when an app open ad has failed to load.
                super.onAdFailedToLoad(loadAdError);
                isLoadingAd = false;
                Log.d(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                // On failure the game is told through loadAdOpenFail, and this path makes no
                // retry.
                Utils.getInst().handlerMessageToGame("loadAdOpenFail");
              }
            });
  }

  /**
   * Unlike loadAd, this neither checks nor sets isLoadingAd and does not check for an existing ad,
   * so each call starts a new request and each success replaces appOpenAd.
   */
  public static void loadAdAOAResume(Context context) {
    AdRequest request = new AdRequest.Builder().build();
    AppOpenAd.load(
            /* context = */ context,
            /* adUnitId = */ APP_AD_UNIT_ID,
            /* adRequest = */ request,
            /* orientation = */ AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            /* loadCallback = */ new AppOpenAd.AppOpenAdLoadCallback() {
              @Override
              public void onAdLoaded(AppOpenAd ad) {
                // Called when ad is loaded.
                super.onAdLoaded(ad);
                appOpenAd = ad;
                // Marks the ad ready for showAdsAOAResume; unlike loadAd, this does not show
                // anything itself.
                isLoadAdsResume = true;
                loadTime = (new Date()).getTime();
                Log.d(TAG, "loadAdAOAResume onAdLoaded");
                appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                  @Override
                  public void onPaidEvent(@NonNull AdValue adValue) {
                    logEventPaidAdImpressionAdOpen(appOpenAd, adValue);
                  }
                });
              }
              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Called when an app open ad has failed to load.
                super.onAdFailedToLoad(loadAdError);
                isLoadAdsResume = false;
                Log.d(TAG, "loadAdAOAResume onAdFailedToLoad: " + loadAdError.getMessage());
                // A failed resume load starts another one at once from inside this callback.
                getInst().loadAdAOAResume(Cocos2dxActivity.getContext());
              }
            });
  }

  public boolean getStatusConnection() {
    // Returns the isNoNetwork field of IronSourceMng as it is.
    return IronSourceMng.getInst().isNoNetwork;
  }

  public boolean getStatusShowAd() {
    return isShowingAd;
  }

  public void getStatusUser() {
    // Returns nothing; it only sends the checkIsNewUserOrNot message to the game.
    Utils.getInst().handlerMessageToGame("checkIsNewUserOrNot");
  }

  public static void logEventPaidAdImpressionAdOpen(AppOpenAd ad, @NonNull AdValue adValue) {
    double value_revenue = adValue.getValueMicros();
    String currency = adValue.getCurrencyCode();
    int precision_type = adValue.getPrecisionType();
    // Converts micros to currency units: 1,250,000 micros becomes 1.25.
    double genuine_revenue = value_revenue / 1000000.0D;
    String adUnitId = ad.getAdUnitId();

    // The ad source name and id come from the adapter that served this ad, and the source id is
    // what both events log as ad_unit_name.
    AdapterResponseInfo adapterResponseInfo = ad.getResponseInfo().getLoadedAdapterResponseInfo();
    String adSourceName = adapterResponseInfo.getAdSourceName();
    String adSourceId = adapterResponseInfo.getAdSourceId();
    String adSourceInstanceName = adapterResponseInfo.getAdSourceInstanceName();
    String adSourceInstanceId = adapterResponseInfo.getAdSourceInstanceId();

    Bundle responseExtras = ad.getResponseInfo().getResponseExtras();
    String mediationGroupName = responseExtras.getString("mediation_group_name");
    String mediationABTestName = responseExtras.getString("mediation_ab_test_name");
    String mediationABTestVariant = responseExtras.getString("mediation_ab_test_variant");

//    Firebase
    Bundle bundle = new Bundle();
    // Builds the Firebase ad_impression event from the converted revenue and the serving ad
    // source.
    bundle.putString("ad_platform", "Admob");
    bundle.putString("ad_source", adSourceName);
    bundle.putString("ad_format","Open Ads");
    bundle.putString("ad_unit_name", adSourceId);
    bundle.putDouble("value", genuine_revenue);
    bundle.putString("currency", "USD");
    Firebase.logEventWithParam("ad_impression", bundle);
    Log.i(TAG, " logEventPaidAdImpressionAdOpen: "+ bundle.toString());
//    AppsFlyer
    Map<String, String> eventValues = new HashMap<String, String>();
    eventValues.put("ad_platform", "Admob");
    eventValues.put("ad_source", adSourceName);
    eventValues.put("ad_unit_name", adSourceId);
    eventValues.put("ad_format","Open Ads");
    // The map holds only strings, so the double is turned into its Java text form, for example
    // 1.25 becomes "1.25".
    eventValues.put("value", genuine_revenue + "");
    eventValues.put("currency", currency);
    eventValues.put("ad_unit", adUnitId);
    // Revenue is attributed to the ad source name under the Google AdMob mediation network, with
    // the map passed as extra parameters.
    AFApplication.logAdRevenue(
            adSourceName,
            MediationNetwork.googleadmob,
            currency,
            genuine_revenue,
            eventValues);

  }

  public static void setDoneLoading(boolean doneLoading) {
    // Writes the static field through the instance, and getInst creates the singleton if it does
    // not exist yet.
    getInst().isDoneLoading = doneLoading;
    Log.d(TAG, "setDoneLoading: "+getInst().isDoneLoading);
  }


  /**
   * Shows the ad if one isn't already showing.
   */
  public static void showAdIfAvailable() {
    Log.d(TAG, "showAdIfAvailable show_open_ads: " + Firebase.getAdsOpen());
    // When Remote Config turns startup ads off, the game gets delayTimeExtendThreeSec and a resume
    // ad is loaded instead of a startup show.
    if (!Firebase.getAdsOpen()) {
      Utils.getInst().handlerMessageToGame("delayTimeExtendThreeSec");
      getInst().loadAdAOAResume(Cocos2dxActivity.getContext());
      return;
    }

    Log.d(TAG, "showAdIfAvailable show_open_ads_first_open: " + Firebase.getAdsOpenFirstTime());
    // If the saved first-open flag is false, it is saved as true at once, so the
    // show_open_ads_first_open check below applies to that one run only, whatever it decides.
    boolean firstOpen = Utils.getInst().getDataBool(Cocos2dxActivity.getContext(), Define.FIRST_OPEN);
    if (!firstOpen) {
      Utils.getInst().saveDataBool(Cocos2dxActivity.getContext(), Define.FIRST_OPEN, true);
      if (!Firebase.getAdsOpenFirstTime()) {
        Utils.getInst().handlerMessageToGame("delayTimeExtendThreeSec");
        getInst().loadAdAOAResume(Cocos2dxActivity.getContext());
        return;
      }
    }

    Log.d(TAG, "showAdIfAvailable isDoneLoading: " + isDoneLoading);
    // If the game has already finished loading, the startup ad is not shown and completion is
    // reported at once; appOpenAd stays loaded.
    if (getInst().isDoneLoading) {
      onShowAdCompleteListener();
      return;
    }

    // While isShowingAd is true, including the 20 seconds after a dismissal, a call returns
    // without reporting completion to the game.
    if (isShowingAd) {
      Log.d(TAG, "showAdIfAvailable: The app open ad is already showing ...");
      return;
    }

    // The callback is attached before show so that dismissal and failure reach it.
    appOpenAd.setFullScreenContentCallback(
            new FullScreenContentCallback() {
              @Override
              public void onAdClicked() {
                // This is called when a click is recorded for an ad.
                super.onAdClicked();
                Log.d(TAG, "onAdClicked");
              }

              @Override
              public void onAdDismissedFullScreenContent() {
                // Called when the ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                super.onAdDismissedFullScreenContent();
                Log.d(TAG, "onAdDismissedFullScreenContent");
                appOpenAd = null;
                // isShowingAd stays true for 20 seconds after dismissal, which blocks further
                // startup shows in that window; the no-argument Handler posts to the looper of the
                // thread running this callback.
                new Handler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                    isShowingAd = false;
                  }
                }, 20000);
                // The game is told the startup ad is done, then a resume ad is loaded for
                // showAdsAOAResume.
                onShowAdCompleteListener();
                getInst().loadAdAOAResume(Cocos2dxActivity.getContext());
              }

              @Override
              public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                super.onAdFailedToShowFullScreenContent(adError);
                Log.d(TAG, "onAdFailedToShowFullScreenContent" + adError.getMessage());
                appOpenAd = null;
                new Handler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                    isShowingAd = false;
                  }
                }, 20000);
                // A failure is reported to the game as done, the same as a dismissal, but no
                // resume load starts here.
                onShowAdCompleteListener();
              }

              @Override
              public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                super.onAdImpression();
                Log.d(TAG, "onAdImpression");
              }

              @Override
              public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                super.onAdShowedFullScreenContent();
                Log.d(TAG, "onAdShowedFullScreenContent");
              }
            });
    // Set right before show, so a call that arrives while this ad is on screen returns early.
    isShowingAd = true;
    // When reached from the success callback of loadAd, appOpenAd is the ad that callback just
    // stored.
    appOpenAd.show(currentActivity);
  }

  public static void showAdsAOAResume() {
    Log.d(TAG, "showAdIfAvailable show_open_ads: " + Firebase.getAdsOpen() + " |isShowAOAResume : " + isShowAOAResume + " | isLoadAdsResume : "+isLoadAdsResume);
    // Nothing is shown when no resume ad is ready, and the first call after a resume show only
    // clears isShowAOAResume.
    if (!isLoadAdsResume || isShowAOAResume) {
      if (isShowAOAResume) {
        isShowAOAResume = false;
      }
      return;
    }
    // An ad past the four-hour limit has expired: a fresh one is loaded for a later resume instead.
    if (!isAdAvailable()) {
      isLoadAdsResume = false;
      getInst().loadAdAOAResume(Cocos2dxActivity.getContext());
      return;
    }

    appOpenAd.setFullScreenContentCallback(
            new FullScreenContentCallback() {
              @Override
              public void onAdClicked() {
                // This is called when a click is recorded for an ad.
                super.onAdClicked();
                Log.d(TAG, "onAdClicked");
              }

              @Override
              public void onAdDismissedFullScreenContent() {
                // Called when the ad is dismissed.
                super.onAdDismissedFullScreenContent();
                Log.d(TAG, "onAdDismissedFullScreenContent");
                // Dismissal starts loading a replacement ad, which overwrites appOpenAd when it
                // arrives.
                getInst().loadAdAOAResume(Cocos2dxActivity.getContext());

              }

              @Override
              public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                super.onAdFailedToShowFullScreenContent(adError);
                Log.d(TAG, "onAdFailedToShowFullScreenContent" + adError.getMessage());
                // The failed ad is not tried again: a fresh one is loaded for a later resume.
                isLoadAdsResume = false;
                getInst().loadAdAOAResume(Cocos2dxActivity.getContext());
              }

              @Override
              public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                super.onAdImpression();
                Log.d(TAG, "onAdImpression");
              }

              @Override
              public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                super.onAdShowedFullScreenContent();
                Log.d(TAG, "onAdShowedFullScreenContent");
              }
            });
    // Set before show so that the next showAdsAOAResume call is skipped once.
    isShowAOAResume = true;
    appOpenAd.show(currentActivity);

  }

  /**
   * Called only from the startup path: when the ad is dismissed, when it fails to show, or when
   * the game has already finished loading.
   */
  public static void onShowAdCompleteListener() {
    Log.d(TAG, "OnShowAdCompleteListener:");
    Utils.getInst().handlerMessageToGame("doneShowAdOpen");
  }

  /**
   * Whether a loaded ad exists and has not expired.
   */
  public static boolean isAdAvailable() {
    // False when no ad has been loaded, after the startup ad is cleared, or four hours or more
    // after the latest load.
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }

}
