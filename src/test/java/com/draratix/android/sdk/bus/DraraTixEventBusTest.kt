/*
 * Checks that the event bus routes updates, posted from JS through HYPREventBus.postUpdate, into
 * typed event flows by topic and placement. Each test defines the EVENT_TOPIC names, subscribes to
 * the four flows for placement p1, then evaluates all of its updates as one script. Updates for
 * another placement, with an unknown topic, with text that is not JSON, or with a payload lacking
 * a known key or a required field produce no event. When a payload has several keys, the first
 * recognised one decides the event.
 */
package com.draratix.android.sdk.bus

import android.app.Application
import com.draratix.android.sdk.banner.BannerEvent
import com.draratix.android.sdk.core.js.QuickJSEngine
import com.draratix.android.sdk.fullscreen.FullscreenDataReceived
import com.draratix.android.sdk.fullscreen.FullscreenMediaRequested
import com.draratix.android.sdk.overlay.BrowserEvent
import com.draratix.android.sdk.webview.WebViewUrlOpened
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Unconfined: collectors subscribe at once, and every update is delivered before evaluate returns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DraraTixEventBusTest {
    private val engine = QuickJSEngine(Dispatchers.Unconfined)
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val bus = DraraTixEventBus(engine, scope)
    private val events = mutableListOf<BusEvent>()

    private fun collect(flow: Flow<BusEvent>) {
        // All four flows collect into one shared list. The assertions compare sets, so the order
        // across flows does not matter.
        scope.launch { flow.collect { events += it } }
    }

    private fun post(vararg updates: String) = runBlocking {
        // The topic names map to the short strings 'b', 'w', 'o' and 'f', which the second test
        // passes directly.
        engine.loadSharedJS(
            "var EVENT_TOPIC = {BANNER_PRESENTER: 'b', WEB_VIEW_PRESENTER: 'w', DRARATIX_BROWSER_PRESENTER: 'o', FULLSCREEN_AD_PRESENTER: 'f'};"
        )
        // Only p1 is subscribed, so an update for any other placement has no flow here to reach.
        collect(bus.bannerEventsFor("p1"))
        collect(bus.browserEventsFor("p1"))
        collect(bus.webViewEventsFor("p1"))
        collect(bus.fullscreenEventsFor("p1"))
        // All updates run as one script, and each string is the argument list of one postUpdate
        // call.
        engine.evaluate(updates.joinToString("") { "HYPREventBus.postUpdate($it);" })
    }

    /**
     * Cancelling the scope ends the collectors launched in post, so none carry over into the next
     * test.
     */
    @After
    fun tearDown() = scope.cancel()

    @Test
    fun routesEachTopicsUpdateToThePlacementsFlow() {
        post(
            "EVENT_TOPIC.BANNER_PRESENTER, 'p1', 'i1', JSON.stringify({loadAdFailure: {error: 'no fill'}})",
            "EVENT_TOPIC.DRARATIX_BROWSER_PRESENTER, 'p1', 'i1', '{\"closeBrowser\": {}}'",
            "EVENT_TOPIC.WEB_VIEW_PRESENTER, 'p1', 'i2', '{\"showNativeBrowser\": {\"url\": \"u\"}}'",
            "EVENT_TOPIC.FULLSCREEN_AD_PRESENTER, 'p1', 'i1', '{\"storePicture\": {\"url\": \"u\"}}'",
            "EVENT_TOPIC.BANNER_PRESENTER, 'p2', 'i1', '{\"onAdClicked\": {}}'"
        )
        // Five updates give four events, because the p2 banner click is not in any p1 flow. The
        // web-view url becomes WebViewUrlOpened, and the fullscreen storePicture url becomes
        // FullscreenMediaRequested.
        assertEquals(
            setOf(
                BannerEvent.LoadAdFailure("i1", "no fill"),
                BrowserEvent.CloseBrowser("i1"),
                WebViewUrlOpened("i2", "u"),
                FullscreenMediaRequested("i1", "u")
            ),
            events.toSet()
        )
    }

    @Test
    fun firstMatchingKeyWinsAndInvalidOrUnknownUpdatesAreDropped() {
        post(
            "'b', 'p1', 'i1', '{\"loadAdSuccess\": {}, \"loadAdFailure\": {\"error\": \"e\"}}'",
            "'f', 'p1', 'i1', '{\"appJSEvent\": {\"method\": \"m\"}, \"createCalendarEvent\": {\"data\": \"d\"}}'",
            "'b', 'p1', 'i1', '{\"loadAdFailure\": {}}'",
            "'o', 'p1', 'i1', '{\"x\": 1}'",
            "'w', 'p1', 'i1', 'not json'",
            "'zzz', 'p1', 'i1', '{\"closeBrowser\": {}}'"
        )
        // Only two of the six updates become events. loadAdSuccess is taken over the later
        // loadAdFailure, and the fullscreen payload yields its createCalendarEvent data, d. A
        // loadAdFailure with no error, the unknown key x, text that is not JSON and the topic zzz
        // produce nothing.
        assertEquals(setOf(BannerEvent.LoadAdSuccess("i1"), FullscreenDataReceived("i1", "d")), events.toSet())
    }
}
