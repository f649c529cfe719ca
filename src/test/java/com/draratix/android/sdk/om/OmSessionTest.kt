/*
 * Checks how DefaultOpenMeasurementController and OmAdSession open, feed and close OM SDK ad
 * sessions. Each case reads the session the SDK last created through AdSession.lastCreated, and
 * the event names recorded on it, so the assertions see exactly what reached the measurement
 * library. A native session needs a non-empty script, and only one may be open at a time.
 * endSession must run on the main thread.
 */
package com.draratix.android.sdk.om

import android.app.Application
import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.model.vast.SkipOffset
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.network.NetworkController
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionContextType
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OmSessionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val partner = Partner.createPartner("p", "1")
    private val view = View(context)
    private val vastAd = VastAd(false, SkipOffset(0), emptyList())
    private val controller = DefaultOpenMeasurementController(
        partner, NetworkController(), ThreadAssert(), "http://127.0.0.1/omsdk.js", context, CoroutineScope(Job()), Dispatchers.IO
    )
    /**
     * Expected first event of each native session, sent before impression.
     */
    private val loaded = "loaded {\"skippable\":false,\"autoPlay\":true,\"position\":\"STANDALONE\"}"

    @Test
    fun nativeSessionsStartOneAtATime() {
        // With no script yet, and then with an empty one, no session starts.
        assertFalse(controller.startNativeSession(view, vastAd, ""))
        controller.omSdkJs = ""
        assertFalse(controller.startNativeSession(view, vastAd, ""))
        controller.omSdkJs = "js"
        // A non-empty script is enough for a native session to start on the given view and send
        // loaded, then impression.
        assertTrue(controller.startNativeSession(view, vastAd, ""))
        val session = AdSession.lastCreated
        assertSame(view, session.adView)
        assertTrue(session.isStarted)
        assertEquals(listOf(loaded, "impression"), session.e.events)

        // A second start while one is open is refused; after endSession finishes the first, a new
        // one starts.
        assertFalse(controller.startNativeSession(view, vastAd, ""))
        controller.endSession()
        assertTrue(session.isFinished)
        assertTrue(controller.startNativeSession(view, vastAd, ""))

        var offMain: Throwable? = null
        // endSession from a worker thread fails with IllegalStateException; runCatching captures
        // it so that the assertion runs on the test thread after join.
        thread { offMain = runCatching { controller.endSession() }.exceptionOrNull() }.join()
        assertTrue(offMain is IllegalStateException)
    }

    @Test
    fun jsSessionMeasuresTheWebView() {
        // Before any JS session exists, createTrackingSession hands back the no-op tracker.
        assertTrue(controller.createTrackingSession(1f) is DefaultOpenMeasurementController.NoOpTrackingSession)
        // The JSON config sets forVideo and customData; the assertions expect an HTML context
        // carrying c as custom reference data, with JavaScript owning media events.
        controller.startJsSession("{\"forVideo\":true,\"customData\":\"c\"}", WebView(context))
        val session = AdSession.lastCreated
        assertEquals(AdSessionContextType.HTML, session.context.adSessionContextType)
        assertEquals("c", session.context.customReferenceData)
        assertEquals(Owner.JAVASCRIPT, session.configuration.mediaEventsOwner)
        assertTrue(session.isStarted)
        controller.registerObstruction(view, FriendlyObstructionPurpose.OTHER, "r")
        // The obstruction is registered on the session that the JS start created.
        assertEquals(listOf("View OTHER r"), session.obstructions.map { it.toString() })
    }

    @Test
    fun videoEventsReachTheMediaEvents() = runBlocking {
        val omAdSession = OmAdSession(partner, "js", vastAd, "", ThreadAssert())
        // Before startSession there is no session, so createTracker yields NoOpVideoTracker.
        assertTrue(omAdSession.createTracker(10f, 0.5f) is NoOpVideoTracker)
        omAdSession.startSession(view)
        // A duration of 10 and a volume of 0.5 come back as the payload of the start event.
        val tracker = omAdSession.createTracker(10f, 0.5f)
        tracker.notifyStart()
        tracker.notifyFirstQuartile()
        tracker.notifyMidpoint()
        tracker.notifyThirdQuartile()
        tracker.notifyComplete()
        tracker.notifyPause()
        tracker.notifyResume()
        tracker.notifySkip()
        tracker.notifyClick()
        // Keeps the live event list, so any later event would show up in it.
        val events = omAdSession.getAdSession()!!.e.events
        assertEquals(
            listOf(
                loaded, "impression", "start {\"duration\":10,\"mediaPlayerVolume\":0.5}", "firstQuartile", "midpoint",
                "thirdQuartile", "complete", "pause", "resume", "skipped", "adUserInteraction {\"interactionType\":\"CLICK\"}"
            ),
            events
        )
        omAdSession.endSession()
        // After endSession the tracker's calls add nothing, and the count stays at the eleven
        // events listed above.
        tracker.notifyMidpoint()
        tracker.notifyClick()
        assertEquals(11, events.size)
    }
}
