/*
 * Shows an AdMob anchored banner at the bottom of a Cocos2d-x activity, requested either as
 * collapsible or under a second extras key, and forwards each paid event to
 * Firebase.logEventWithParam and AFApplication.logAdRevenue. All state is static: mAdView is the
 * one banner shared by the setup methods and the listeners. InitAdCollapsibleBanner starts the
 * Mobile Ads SDK. loadAndShowBannerAdCollapsible, or SetupAdsTest, destroys any old banner, builds
 * a new view, loads a request and then calls setListener, whose paid-event callback feeds
 * logEventPaidAdImpressionAdOpen.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdmobCollapsibleBanner {
    private static Cocos2dxActivity activity;
    /**
     * Ad unit used whenever IS_TEST_MODE is false, in both setup methods.
     */
    private static String ID_AD_COLLAPSIBLE = "ca-app-pub-0000000000000000/0000000000";
    // test mode
    private static String ID_AD_COLLAPSIBLE_TEST = "ca-app-pub-3940256099942544/2014213617";
    /**
     * Stored under whichever extras key the request uses, TAG_ADS_COLLAPSIBLE or TAG_ADS_NORMAL.
     */
    private static String POSITION_ADS = "bottom";

    /**
     * Set to true from the SDK initialization callback in InitAdCollapsibleBanner.
     */
    private static boolean isAuto = false;

    private static String TAG = "AdmobCollapBanner";

    /**
     * A request carries exactly one of these two keys, chosen by the isNormal flag in
     * loadAndShowBannerAdCollapsible; SetupAdsTest always uses this one.
     */
    private static String TAG_ADS_COLLAPSIBLE = "collapsible";
    private static String TAG_ADS_NORMAL = "collapsible_request_id";

    /**
     * Picks between the test and production ad unit IDs when a banner view is created.
     */
    private static boolean IS_TEST_MODE = false;
    /**
     * Reassigned by each setup call after the previous view is destroyed, so only the latest
     * banner is held here.
     */
    private static AdView mAdView;

    /**
     * Created lazily on the first getInstance call.
     */
    private static AdmobCollapsibleBanner _instance;

    /**
     * Computes an adaptive banner size from the container width in dp, falling back to the full
     * screen width when the container has no width yet.
     */
    private static AdSize getAdSize(RelativeLayout adContainerView) {
        Display display = AppActivity.inst.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float width = adContainerView.getWidth();

        // Fall back to the screen width when the container is not laid out yet
        if (width == 0) {
            width = outMetrics.widthPixels;
        }

        // Converts pixels to dp, truncating; e.g. 1080 px at density 2.75 gives 392.7, so 392 dp.
        int adWidth = (int) (width / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Cocos2dxActivity.getContext(), adWidth);
    }

    public static AdmobCollapsibleBanner getInstance() {
        if (_instance == null) {
            _instance = new AdmobCollapsibleBanner();
        }
        return _instance;
    }

    /**
     * Work runs inside runOnUiThread because views may only be built on the UI thread; the catch
     * covers only posting the runnable, since run executes later on that thread.
     */
    public static void loadAndShowBannerAdCollapsible(boolean isNormal) {
        Log.d(TAG, " Setup collapsible banner!");
        try {
            AppActivity.inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Destroys the previous banner before a new one replaces it in the static
                    // field.
                    if (mAdView != null) {
                        mAdView.destroy();
                        mAdView = null;
                    }
                    if (mAdView == null) {
                        mAdView = new AdView(Cocos2dxActivity.getContext());
                        mAdView.setAdUnitId(IS_TEST_MODE ? ID_AD_COLLAPSIBLE_TEST : ID_AD_COLLAPSIBLE);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        RelativeLayout relativeLayout = new RelativeLayout(Cocos2dxActivity.getContext());
                        RelativeLayout.LayoutParams relativeParams =
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        // The full-screen layout pins its child to the bottom centre, so the
                        // banner sits at the bottom of the screen.
                        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                        // The layout was just created and not laid out, so its width is 0 and
                        // getAdSize uses the screen width.
                        AdSize adSize = getAdSize(relativeLayout);
                        mAdView.setAdSize(adSize);
                        mAdView.setLayoutParams(layoutParams);
                        relativeLayout.addView(mAdView);
                        // Adds the layout as an extra content view on top of what the activity
                        // already shows.
                        AppActivity.inst.addContentView(relativeLayout, relativeParams);
                    }
                    Log.d(TAG, " Load And Show Banner Collapse " + mAdView);
                    Bundle extras = new Bundle();


                    Log.d(TAG, "isNormal  : " + isNormal);
                    // true sends TAG_ADS_NORMAL, false sends TAG_ADS_COLLAPSIBLE; both carry
                    // POSITION_ADS as the value.
                    if (isNormal) {
                        extras.putString(TAG_ADS_NORMAL, POSITION_ADS);
                    } else {
                        extras.putString(TAG_ADS_COLLAPSIBLE, POSITION_ADS);
                    }
                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                    mAdView.loadAd(adRequest);
                    // setListener dereferences mAdView, so it must come after the view is created
                    // above.
                    setListener();
                }
            });
        } catch (Exception e) {
            Log.e("Ads", "AdMob Error: " + e);
        }
    }
    /**
     * Stores the activity in the static field and starts the SDK; isAuto flips to true only when
     * initialization completes.
     */
    public void InitAdCollapsibleBanner(Cocos2dxActivity activity, FrameLayout frameLayoutContainer) {
        this.activity = activity;
        MobileAds.initialize(Cocos2dxActivity.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, " Init Ads Collapsible success!");
                isAuto = true;
            }
        });
    }

    /**
     * Runs on the calling thread, unlike loadAndShowBannerAdCollapsible, so it must be called from
     * the UI thread; it uses the fixed SMART_BANNER size and always the collapsible key.
     */
    public void SetupAdsTest() {
        Log.d(TAG, " Setup collapsible banner!");
        try {
            if (mAdView != null) {
                mAdView.destroy();
                mAdView = null;
            }
            if (mAdView == null) {
                mAdView = new AdView(Cocos2dxActivity.getContext());
                mAdView.setAdUnitId(IS_TEST_MODE ? ID_AD_COLLAPSIBLE_TEST : ID_AD_COLLAPSIBLE);
                mAdView.setAdSize(AdSize.SMART_BANNER);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                RelativeLayout relativeLayout = new RelativeLayout(Cocos2dxActivity.getContext());
                RelativeLayout.LayoutParams relativeParams =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

                mAdView.setLayoutParams(layoutParams);
                relativeLayout.addView(mAdView);
                AppActivity.inst.addContentView(relativeLayout, relativeParams);

            }
            Log.d(TAG, " Load And Show Banner Collapse " + mAdView);
            Bundle extras = new Bundle();
            extras.putString(TAG_ADS_COLLAPSIBLE, POSITION_ADS);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);
            setListener();
        } catch (Exception e) {
            Log.e("Ads", "AdMob Error: " + e);
        }
    }


    /**
     * Expects an ad that has loaded, because it reads the response info and the loaded adapter's
     * details.
     */
    public static void logEventPaidAdImpressionAdOpen(AdView ad, AdValue adValue) {

        double valueMicros = adValue.getValueMicros();
        String currency = adValue.getCurrencyCode();
        int precision = adValue.getPrecisionType();
        // AdValue reports micros, so dividing by one million gives currency units; e.g. 1,500,000
        // micros becomes 1.5.
        double valueAd = valueMicros / 1e6;

        String Admob_ID = ad.getAdUnitId();

        final ResponseInfo responseInfo = ad.getResponseInfo();
        final AdapterResponseInfo loadedAdapterResponseInfo =
                responseInfo.getLoadedAdapterResponseInfo();
        final String adSourceName = loadedAdapterResponseInfo.getAdSourceName();
        final String adSourceId = loadedAdapterResponseInfo.getAdSourceId();
        final String adSourceInstanceName = loadedAdapterResponseInfo.getAdSourceInstanceName();
        final String adSourceInstanceId = loadedAdapterResponseInfo.getAdSourceInstanceId();

        // Reads the mediation group and A/B test fields from the response extras.
        Bundle responseExtras = ad.getResponseInfo().getResponseExtras();
        String mediationGroupName = responseExtras.getString("mediation_group_name");
        String mediationABTestName = responseExtras.getString("mediation_ab_test_name");
        String mediationABTestVariant = responseExtras.getString("mediation_ab_test_variant");


        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "Admob");
        bundle.putString("ad_source", adSourceName);
        // ad_unit_name carries the ad source ID; the ad unit ID itself appears only as ad_unit in
        // the map below.
        bundle.putString("ad_unit_name", adSourceId);
        bundle.putString("ad_format", "Collapsible");
        bundle.putDouble("value", valueAd);
        bundle.putString("currency", currency);

        Firebase.logEventWithParam("ad_impression", bundle);
        Log.i(TAG, " logEventPaidAdImpressionAdOpen: " + bundle.toString());


        //appflyer Log
        Map<String, String> parameters = new HashMap<>();
        parameters.put("ad_platform", "Admob");
        parameters.put("ad_source", adSourceName);
        parameters.put("ad_unit_name", adSourceId);
        parameters.put("ad_format", "Collapsible");
        // Here value is a string, while the bundle above stores it as a double.
        parameters.put("value", String.valueOf(valueAd));
        parameters.put("currency", currency);
        parameters.put("ad_unit", Admob_ID);


        // Passes the revenue as a double alongside the string map, naming the ad source and the
        // AdMob mediation network.
        AFApplication.logAdRevenue(adSourceName, MediationNetwork.googleadmob, currency, valueAd, parameters);

    }

    /**
     * Replaces both listeners on the current mAdView, which must be non-null when this is called.
     */
    public static void setListener() {
        mAdView.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                Log.d(TAG, "On Ads Impression");
                // Reads mAdView when the event fires, so the event is logged against whatever
                // banner the field holds at that moment.
                logEventPaidAdImpressionAdOpen(mAdView, adValue);
            }
        });

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.d(TAG, "On Ads Click");
                // Clicks are the only callback that notifies the activity; the others only log.
                AppActivity.setUserClickAdsCollapse();
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d(TAG, "On Ads Close");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.d(TAG, "On Ads Load Fail   " + adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                Log.d(TAG, "On Ads Impression");
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d(TAG, "On Ads Load");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d(TAG, "On Ads Open");
            }
        });
    }
}
