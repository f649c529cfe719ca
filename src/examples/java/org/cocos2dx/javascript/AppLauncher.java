package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app: launches AppActivity under Robolectric (Android's host here), lets its main
 * looper run for a few seconds, and prints the log and what the game's JS layer received.
 * Run: mvn -B -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    public static void main(String[] args) {
        // The test runs through JUnitCore so the Robolectric runner sets up AppActivity's
        // environment.
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Robolectric's main thread does not end by itself, so the run ends here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        // Android Log output goes to stdout, so the app's log shows in the run.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume.
        Robolectric.buildActivity(AppActivity.class).setup();
        // Five seconds of looper time runs posted and delayed start-up work. Work scheduled later
        // has not run when the values are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("Remote config: ads_interval=" + Firebase.getTimeShowAdsInter()
                + " resume_ads=" + Firebase.getUseOpenAds() + " show_open_ads=" + Firebase.getAdsOpen()
                + " show_open_ads_first_open=" + Firebase.getAdsOpenFirstTime()
                + " show_collap_ad=" + Firebase.getStatusShowCollapsible());
        System.out.println("Interstitial ready: " + IronSourceMng.isInterAdAvailable()
                + ", rewarded ready: " + IronSourceMng.isRewardAdAvailable());
        // This lists the scripts the bridge recorded while the looper ran.
        System.out.println("Game received: " + Cocos2dxJavascriptJavaBridge.scripts);
    }
}
