/*
 * Checks what AppActivity sets up at start: the static instance and Cocos context, remote config,
 * the ironSource ads and the open-ad decision. gameGot is the shared probe, also used by the other
 * test classes, that looks for a NativeEventHandler call among the scripts sent to the JavaScript
 * bridge.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() throws Exception {
        AppState.reset();
    }

    /**
     * Matches the exact script text, so an event name must be spelled exactly as the app sends it.
     */
    static boolean gameGot(String event) {
        return Cocos2dxJavascriptJavaBridge.scripts.contains("cc.NativeEventHandler.eventReceiver('" + event + "')");
    }

    @Test
    public void startSetsGoingRemoteConfigAdsAndTheOpenAd() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The created activity is the one exposed both statically and as the Cocos context.
        assertSame(activity, AppActivity.inst);
        assertSame(activity, Cocos2dxActivity.getContext());
        assertTrue(gameGot("onLoadRemoteConfigDone"));
        // show_open_ads is off by default: the game is told to go on without the open ad
        assertTrue(gameGot("delayTimeExtendThreeSec"));
        assertTrue(IronSourceMng.isInterAdAvailable());
        assertTrue(IronSourceMng.isRewardAdAvailable());
    }

    @Test
    public void remoteConfigReadsTheDefaultsAtOnceThenTheFetchedValues() {
        FirebaseRemoteConfig.server.put("show_open_ads", "true");
        FirebaseRemoteConfig.server.put("ads_interval", "45.9");
        // Only create runs and nothing is idled, so the fetch result has not arrived yet.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();

        // the defaults of res/xml/a.xml; a missing default would read as 0 and false
        assertEquals(30, Firebase.getTimeShowAdsInter());
        assertTrue(Firebase.getUseOpenAds());
        assertFalse(Firebase.getAdsOpen());
        assertFalse(gameGot("onLoadRemoteConfigDone"));

        // Running the main looper delivers the fetch, after which the server's values apply.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Firebase.getAdsOpen());
        // 45.9 is read as an int interval of 45, so the fraction is dropped.
        assertEquals(45, Firebase.getTimeShowAdsInter());
        assertTrue(Firebase.getUseOpenAds());
        assertTrue(gameGot("onLoadRemoteConfigDone"));
        controller.destroy();
    }

    @Test
    public void aFailedFetchKeepsTheValuesAndTellsTheGameNothing() {
        FirebaseRemoteConfig.server.put("ads_interval", "45");
        // The fetch fails, so the 45 on the server never applies.
        FirebaseRemoteConfig.fetchFailure = new Exception("offline");
        Robolectric.buildActivity(AppActivity.class).create();
        shadowOf(Looper.getMainLooper()).idle();

        // The default of 30 stays, and onLoadRemoteConfigDone is never sent.
        assertEquals(30, Firebase.getTimeShowAdsInter());
        assertFalse(gameGot("onLoadRemoteConfigDone"));
    }
}
