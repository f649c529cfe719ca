/*
 * Runs as a Robolectric test, from JUnit or from main, and joins the JS engine, the event bus,
 * filtered collectors and the bidding controller. It loads SHARED_JS into the engine and starts
 * two collectors for placement p1 and id i1. It then has the JS post three bus updates and prints
 * the events the collectors gathered. Finally it asks the bidding controller for a bid and a
 * session token, both answered by the bidding object in SHARED_JS, and closes the engine.
 */
package com.draratix.android.sdk

import android.app.Application
import com.draratix.android.sdk.banner.BannerEvent
import com.draratix.android.sdk.bidding.BiddingControllerFactory
import com.draratix.android.sdk.bus.BusEvent
import com.draratix.android.sdk.bus.DraraTixEventBus
import com.draratix.android.sdk.bus.FilteredCollectorFactory
import com.draratix.android.sdk.core.js.QuickJSEngine
import com.draratix.android.sdk.extensions.readText
import com.draratix.android.sdk.fullscreen.FullscreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.system.exitProcess

/**
 * The Ad SDK's JS side as a caller joins it: engine, shared JS, event bus, filtered collectors
 * and bidding. Run: mvn -B -q -o test-compile exec:java -Dexec.mainClass=com.draratix.android.sdk.SdkExample
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkExample {
    /**
     * runBlocking keeps the test running until every suspend call in the body has finished.
     */
    @Test
    fun run() = runBlocking {
        val engine = QuickJSEngine(Dispatchers.Default)
        // Prints each JS error the engine reports, so a script failure shows in the output.
        engine.addListener { println("JS error: $it") }
        // SHARED_JS goes through a byte stream and readText, so it is loaded the way a stream's
        // text would be.
        println("shared JS loaded: " + engine.loadSharedJS(SHARED_JS.byteInputStream().readText()))

        // Collectors subscribe at once on an unconfined scope, before JS posts anything.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val bus = DraraTixEventBus(engine, scope)
        val received = mutableListOf<BusEvent>()
        // Both collectors add to the same list, each started with i1 as the id.
        FilteredCollectorFactory.create(bus.bannerEventsFor("p1") as SharedFlow<BannerEvent>, scope)
            .startCollecting({ received.add(it) }, "i1")
        FilteredCollectorFactory.create(bus.fullscreenEventsFor("p1") as SharedFlow<FullscreenEvent>, scope)
            .startCollecting({ received.add(it) }, "i1")

        // Of the three posts, the first and third carry p1 and i1; the second uses i2, so it tests
        // the id filter.
        engine.evaluate(
            """
            HYPREventBus.postUpdate(EVENT_TOPIC.BANNER_PRESENTER, 'p1', 'i1', JSON.stringify({loadAdFailure: {error: 'no fill'}}));
            HYPREventBus.postUpdate(EVENT_TOPIC.BANNER_PRESENTER, 'p1', 'i2', JSON.stringify({onAdClicked: {}}));
            HYPREventBus.postUpdate(EVENT_TOPIC.FULLSCREEN_AD_PRESENTER, 'p1', 'i1', JSON.stringify({storePicture: {url: 'picture.png'}}));
            """
        )
        received.forEach { println("event for p1/i1: $it") }

        val bidding = BiddingControllerFactory.create(engine)
        // In SHARED_JS loadBid is true only for placement p1 with a price above 0: here 1.5 > 0
        // gives true, while p2 or a price of 0 would give false.
        println("bid for p1: " + bidding.loadBid("p1", "{\"price\":1.5}"))
        // The JS joins 'session-' and 42, giving session-42.
        println("session token: " + bidding.getSessionToken())
        // Closed last, after every call that uses the engine.
        engine.close()
    }

    companion object {
        /**
         * EVENT_TOPIC maps each presenter name to the topic string the posts use; the bidding
         * object answers the two calls made through the bidding controller.
         */
        private const val SHARED_JS = """
            var EVENT_TOPIC = {BANNER_PRESENTER: 'banner', WEB_VIEW_PRESENTER: 'webView',
                DRARATIX_BROWSER_PRESENTER: 'browser', FULLSCREEN_AD_PRESENTER: 'fullscreen'};
            var HYPRBiddingController = {
                loadBid: function (placement, data) { return placement === 'p1' && JSON.parse(data).price > 0; },
                getSessionToken: function () { return 'session-' + 42; }
            };
        """

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(SdkExample::class.java)
            result.failures.forEach { println(it.trace) }
            // Robolectric's main thread is not a daemon, so exec:java would wait for it forever.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
