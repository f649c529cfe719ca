/*
 * Drives AppActivity under Robolectric to check the AdMob collapsible banner and the app-open ad,
 * along with the analytics and ad-revenue records they leave. AppState.reset clears the app's
 * static state before each case. start builds and resumes the activity and drains the main looper.
 * After that, the test changes remote-config values, ad fill or failures through static fields,
 * then reads back what was shown, logged or sent to the game through gameGot. The order of start,
 * idle and the pause-resume cycles is part of each expectation.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppStartTest.gameGot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdsTest {
    private ActivityController<AppActivity> app;

    @Before
    public void setUp() throws Exception {
        // Static state survives between cases in the same sandbox, so it is put back before each
        // one.
        AppState.reset();
    }

    private void start() {
        // setup runs create, start and resume; idle then runs the work they posted to the main
        // thread.
        app = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AdView lastBanner() {
        ViewGroup content = app.get().findViewById(android.R.id.content);
        // The banner overlay is taken to be the last child added to the content view, with the
        // AdView as its first child.
        RelativeLayout overlay = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
        return (AdView) overlay.getChildAt(0);
    }

    private static Bundle lastEvent(String name) {
        Bundle found = null;
        // Keeps the last matching event, so a later event of the same name wins; the result is
        // null if there is none.
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(null).events) {
            if (event.name.equals(name)) found = event.params;
        }
        return found;
    }

    @Test
    public void analyticsEventsAreDroppedBeforeInitAndSentAfter() {
        // Logged before start, so it is expected to be dropped: only the two later events reach
        // analytics.
        Firebase.logEvent("early");
        start();
        Firebase.logEvent("level_start");
        Bundle params = new Bundle();
        params.putString("k", "v");
        Firebase.logEventWithParam("level_end", params);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(null);
        assertEquals(2, analytics.events.size());
        assertEquals("level_start", analytics.events.get(0).name);
        // logEvent without params records null params, not an empty bundle.
        assertEquals(null, analytics.events.get(0).params);
        assertEquals("v", analytics.events.get(1).params.getString("k"));
    }

    @Test
    public void collapsibleBannerLoadsInANewOverlayAndLogsItsRevenueAndClick() {
        start();
        // AdValue counts in micro-units: 1500 micros is 0.0015 in the currency, the value the
        // impression and revenue checks below expect.
        MobileAds.paidValue = new AdValue(1, "USD", 1500);
        AdmobCollapsibleBanner.loadAndShowBannerAdCollapsible(false);
        idle();
        AdView first = lastBanner();
        // The first request asks for a bottom collapsible banner.
        assertEquals("bottom", first.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("collapsible"));

        Bundle impression = lastEvent("ad_impression");
        assertEquals("Collapsible", impression.getString("ad_format"));
        assertEquals(0.0015, impression.getDouble("value"), 1e-9);
        assertEquals("USD", impression.getString("currency"));
        AppsFlyerAdRevenue.Revenue revenue = AppsFlyerAdRevenue.reported.get(0);
        assertEquals(MediationNetwork.googleadmob, revenue.mediationNetwork);
        assertEquals(0.0015, revenue.revenue, 1e-9);
        assertEquals(first.getAdUnitId(), revenue.params.get("ad_unit"));

        first.performClick();
        idle();
        // A click on the banner reaches the game as onUserClickAdsCollapse.
        assertTrue(gameGot("onUserClickAdsCollapse"));

        // Loading again builds a new AdView in a new overlay; with true, the request carries
        // collapsible_request_id instead of collapsible.
        AdmobCollapsibleBanner.loadAndShowBannerAdCollapsible(true);
        idle();
        AdView second = lastBanner();
        assertNotSame(first, second);
        assertEquals("bottom", second.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class)
                .getString("collapsible_request_id"));
        // Each banner reports its own revenue: two banners give two records.
        assertEquals(2, AppsFlyerAdRevenue.reported.size());

        // SetupAdsTest also replaces the banner on screen.
        AdmobCollapsibleBanner.getInstance().SetupAdsTest();
        assertNotSame(second, lastBanner());
    }

    @Test
    public void openAdShowsAtLaunchThenOnEveryOtherResume() {
        // With both flags on, the open ad is shown at the very first launch.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.server.put("show_open_ads", "true");
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.server.put("show_open_ads_first_open", "true");
        MobileAds.paidValue = new AdValue(1, "EUR", 2500);
        start();

        assertEquals(1, AppOpenAd.shown.size());
        assertTrue(gameGot("doneShowAdOpen"));
        assertTrue(Utils.getInst().getDataBool(app.get(), Define.FIRST_OPEN));
        Bundle impression = lastEvent("ad_impression");
        assertEquals("Open Ads", impression.getString("ad_format"));
        // The Firebase impression is recorded in USD, while the AppsFlyer record keeps the ad's
        // own EUR.
        assertEquals("USD", impression.getString("currency"));
        assertEquals("EUR", AppsFlyerAdRevenue.reported.get(0).currency.getCurrencyCode());

        // The first resume after launch shows the ad and sets isShowAOAResume.
        app.pause().resume();
        idle();
        assertEquals(2, AppOpenAd.shown.size());
        assertTrue(AppOpenAdManager.isShowAOAResume);
        // The next resume only clears the flag and shows nothing, so the ad appears on every other
        // resume.
        app.pause().resume();
        assertFalse(AppOpenAdManager.isShowAOAResume);
        assertEquals(2, AppOpenAd.shown.size());

        // After a collapsible-banner click, the next resume shows no open ad.
        AppActivity.setUserClickAdsCollapse();
        app.pause().resume();
        idle();
        assertEquals(2, AppOpenAd.shown.size());
    }

    @Test
    public void anExpiredOrFailedResumeAdIsReplacedByAFreshOne() throws Exception {
        start();
        // show_open_ads is off: the ad loaded at launch waits for a resume; here it is five hours old
        Field loadTime = AppOpenAdManager.class.getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        // Five hours before now; the test expects this ad to count as expired, so the resume loads
        // a new one instead of showing it.
        loadTime.setLong(null, new Date().getTime() - 5 * 3600000L);
        int loads = AppOpenAd.loads;
        app.pause().resume();
        idle();
        assertEquals(0, AppOpenAd.shown.size());
        assertEquals(loads + 1, AppOpenAd.loads);

        // A show failure also leads to a fresh load rather than a shown ad.
        AppOpenAd.showFailure = new AdError(0, "Internal error.", "com.google.android.gms.ads");
        app.pause().resume();
        idle();
        assertEquals(loads + 2, AppOpenAd.loads);
        AppOpenAd.showFailure = null;
        // Two cycles with a working show: exactly one of them shows the ad, in line with the
        // every-other-resume rule above.
        app.pause().resume();
        app.pause().resume();
        idle();
        assertEquals(1, AppOpenAd.shown.size());
    }

    @Test
    public void openAdFailureIsReportedAndTheAdIsSkippedOnFirstOpenOrWhenLoadingIsDone() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.server.put("show_open_ads", "true");
        // With no fill at launch the load fails, and the game is told loadAdOpenFail.
        MobileAds.fill = false;
        start();
        assertTrue(gameGot("loadAdOpenFail"));

        MobileAds.fill = true;
        // Loads the open ad again now that fill is back on.
        AppOpenAdManager.initAdOpen(true);
        idle();
        // first open without show_open_ads_first_open: no ad, the game goes on
        assertEquals(0, AppOpenAd.shown.size());
        assertTrue(gameGot("delayTimeExtendThreeSec"));

        // Cleared so that doneShowAdOpen below can only come from the calls that follow.
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        // With loading marked done, showAdIfAvailable shows nothing and only tells the game
        // doneShowAdOpen.
        AppOpenAdManager.setDoneLoading(true);
        AppOpenAdManager.showAdIfAvailable();
        idle();
        assertEquals(0, AppOpenAd.shown.size());
        assertTrue(gameGot("doneShowAdOpen"));
    }
}
