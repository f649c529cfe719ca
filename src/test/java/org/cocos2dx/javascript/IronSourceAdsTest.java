/*
 * Drives AppActivity under Robolectric to check the ironSource banner, interstitial and rewarded
 * ads run through IronSourceMng, along with the AppsFlyer events, analytics impressions and ad
 * revenue they record. Each case resets static state, sets an impression revenue of 0.02 and
 * builds the activity. It then turns fill and failures on or off through static fields of
 * IronSource. idleFor advances the main looper's clock, so retry back-offs and delayed reloads are
 * checked by stepping to just before and just after them.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppStartTest.gameGot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdsTest {
    private ActivityController<AppActivity> app;
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        // Every impression reports 0.02, the value the interstitial test reads back.
        IronSource.impressionRevenue = 0.02;
    }

    private void start() {
        app = Robolectric.buildActivity(AppActivity.class).setup();
        activity = app.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> appsFlyerEvents() {
        return AppsFlyerLib.getInstance().events;
    }

    @Test
    public void bannerIsAttachedOnceThenHiddenAndShownAgain() {
        start();
        IronSourceMng.showAdsBanner();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is taken to be the last child of the content view.
        IronSourceBannerLayout banner = (IronSourceBannerLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, banner.getVisibility());

        IronSourceMng.hideAdsBanner();
        idle();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        IronSourceMng.showAdsBanner();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Showing again reuses the same layout: it is still the last child, so no second banner
        // was added.
        assertEquals(banner, content.getChildAt(content.getChildCount() - 1));

        banner.performClick();
        idle();
        assertTrue(gameGot("onUserClickAdsBanner"));

        // back from a network loss, the banner on screen is loaded again, not replaced by a new one
        IronSourceMng.getInst().isNoNetwork = true;
        IronSourceMng.getInst().checkLoadAdAgainWhenNetworkEnable();
        idleFor(5000);
        IronSourceMng.hideAdsBanner();
        idle();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void aFailedBannerLoadIsRetriedOnlyAfterTheBackoff() {
        start();
        IronSource.fill = false;
        IronSourceMng.showAdsBanner();
        // one task at a time: a reload without delay would fail and reload forever
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, IronSource.bannerLoads);
        // The first retry comes after 1 s and the next after 2 s more.
        idleFor(1000);
        assertEquals(2, IronSource.bannerLoads);
        idleFor(2000);
        assertEquals(3, IronSource.bannerLoads);
    }

    @Test
    public void interstitialShowsLogsItsRevenueAndTellsTheGameOfTheClose() {
        start();
        IronSourceMng.showInterAd();
        idle();

        // Exactly these three AppsFlyer events are expected, in this order.
        assertEquals(Arrays.asList("af_inters_ad_eligible", "af_inters_api_called", "af_inters_displayed"),
                appsFlyerEvents());
        assertTrue(gameGot("onInterstitialAdClosed"));
        // The first analytics event is the ironSource impression, carrying the 0.02 set in setUp.
        Bundle impression = FirebaseAnalytics.getInstance(null).events.get(0).params;
        assertEquals("ironSource", impression.getString("ad_platform"));
        assertEquals(0.02, impression.getDouble("value"), 1e-9);
        AppsFlyerAdRevenue.Revenue revenue = AppsFlyerAdRevenue.reported.get(0);
        assertEquals(MediationNetwork.ironsource, revenue.mediationNetwork);
        assertEquals("USD", revenue.currency.getCurrencyCode());
        // isShowingInterAd stays set right after the close and is clear again within 500 ms.
        assertTrue(IronSourceMng.getInst().isShowingInterAd);
        idleFor(500);
        assertFalse(IronSourceMng.getInst().isShowingInterAd);
        assertTrue(IronSourceMng.isInterAdAvailable());
    }

    @Test
    public void interstitialLoadFailuresRetryWithBackoffAndNoNetworkRecovers() {
        IronSource.fill = false;
        // Every interstitial load fails with this code, starting with the one at start.
        IronSource.loadErrorCode = 520;
        start();
        assertEquals(1, IronSource.interstitialLoads);
        // The connection still reads as up while the loads fail.
        assertTrue(AppOpenAdManager.getInst().getStatusConnection());

        // the first retry waits 2 s, the next 4 s
        idleFor(1800);
        // At 1.8 s the retry has not run yet; by 2.1 s it has.
        assertEquals(1, IronSource.interstitialLoads);
        idleFor(300);
        assertEquals(2, IronSource.interstitialLoads);
        // 3.8 s later is still short of the 4 s wait; 0.3 s more and the third load runs.
        idleFor(3800);
        assertEquals(2, IronSource.interstitialLoads);
        idleFor(300);
        assertEquals(3, IronSource.interstitialLoads);

        // back in the app with a network: the SDK is set up again and every ad reloaded after 5 s
        IronSource.fill = true;
        // Runs the recovery path with fill restored; its reloads are posted, so the clock must
        // move 5 s before they land.
        IronSourceMng.getInst().checkLoadAdAgainWhenNetworkEnable();
        idleFor(5000);
        assertTrue(IronSourceMng.isInterAdAvailable());
        assertTrue(IronSourceMng.isRewardAdAvailable());
        assertFalse(IronSourceMng.getInst().isNoNetwork);
        // the SDK was set up twice, yet an impression is logged once
        IronSourceMng.showInterAd();
        idle();
        assertEquals(1, AppsFlyerAdRevenue.reported.size());
    }

    @Test
    public void rewardedVideoRewardsAndOnShowFailureTellsTheGameAndRetries() {
        start();
        IronSourceMng.showRewardAd();
        idle();
        assertEquals(Arrays.asList("af_rewarded_ad_eligible", "af_rewarded_api_called", "af_rewarded_ad_displayed"),
                appsFlyerEvents());
        // A single show delivers both the reward and the close to the game.
        assertTrue(gameGot("onUserEarnedReward"));
        assertTrue(gameGot("onRewardedAdClosed"));
        assertEquals(1, AppsFlyerAdRevenue.reported.size());

        // Lets the earlier show settle before the next one is tried.
        idleFor(500);
        // The next show fails with this error.
        IronSource.showFailure = new IronSourceError(509, "No ads to show");
        IronSourceMng.showRewardAd();
        idle();
        assertTrue(gameGot("onFailedToShowReward"));
        // the failed show counts as the user leaving: the next resume shows no open ad
        idleFor(500);
        // One pause-resume cycle, after which the shown list stays empty.
        app.pause().resume();
        idle();
        assertEquals(0, AppOpenAd.shown.size());
        IronSource.showFailure = null;
        // Waits 2 s so the retry after the failed show can complete before the next attempt.
        idleFor(2000);
        IronSourceMng.showRewardAd();
        idle();
        // The second successful show adds its own revenue record.
        assertEquals(2, AppsFlyerAdRevenue.reported.size());
    }
}
