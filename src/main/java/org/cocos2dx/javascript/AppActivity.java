package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. It starts analytics and remote config, the ad SDKs and the app open ad;
 * on each return to the app it shows the resume app open ad, unless the user left through an ad
 * click or the in-app purchase flow.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in each onCreate; it holds the latest activity.
     */
    public static AppActivity inst;
    // Set when the user leaves the app through an ad click or the IAP screen; it keeps the resume
    // ad off their return once.
    private static boolean skipResumeAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inst = this;
        Firebase.initializeFirebase();
        IronSourceMng.getInst().initIronSource(this);
        AdmobCollapsibleBanner.getInstance().InitAdCollapsibleBanner(this, null);
        AppOpenAdManager.initAdOpen(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One skip covers a single resume and is then cleared. The next return shows the ad again.
        if (skipResumeAd) {
            skipResumeAd = false;
        } else if (Firebase.getUseOpenAds() && !IronSourceMng.getInst().isShowingInterAd
                && !IronSourceMng.getInst().isShowingRewardedAd) {
            // Shown only if remote config enables open ads and no interstitial or rewarded ad is
            // on screen.
            AppOpenAdManager.showAdsAOAResume();
        }
        // Runs on every resume, whether or not the ad was skipped.
        IronSourceMng.getInst().checkLoadAdAgainWhenNetworkEnable();
    }

    public static void setUserClickAdsCollapse() {
        skipResumeAd = true;
        Utils.getInst().handlerMessageToGame("onUserClickAdsCollapse");
    }

    public static void setUserClickAdsBanner() {
        skipResumeAd = true;
        Utils.getInst().handlerMessageToGame("onUserClickAdsBanner");
    }

    /**
     * Unlike the ad clicks, entering IAP sends no message to the game.
     */
    public static void setIsShowIAP() {
        skipResumeAd = true;
    }
}
