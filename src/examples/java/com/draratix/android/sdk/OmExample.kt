/*
 * Runs as a Robolectric test, from JUnit or from main, and prints what the open measurement
 * controller, its video tracker and the JS alert dialog presenter return. A loopback HTTP server
 * serves the measurement script. A second controller built after the server stops shows whether a
 * cached copy is used. The same controller then starts and ends a native and a JS session, each
 * read back through AdSession.lastCreated, and a separate OmAdSession feeds a tracker a run of
 * playback events. Last, the presenter shows a two-button dialog, and its negative button is
 * clicked.
 */
package com.draratix.android.sdk

import android.app.Activity
import android.app.Application
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.api.data.DialogButton
import com.draratix.android.sdk.api.data.PresentDialogData
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.jsAlertDialog.AdDialogPresenter
import com.draratix.android.sdk.jsAlertDialog.JsAlertDialogPresenter
import com.draratix.android.sdk.jsAlertDialog.JsAlertDialogView
import com.draratix.android.sdk.jsAlertDialog.WebViewPresenter
import com.draratix.android.sdk.model.vast.AdVerification
import com.draratix.android.sdk.model.vast.JavaScriptResource
import com.draratix.android.sdk.model.vast.SkipOffset
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.network.NetworkController
import com.draratix.android.sdk.om.DefaultOpenMeasurementController
import com.draratix.android.sdk.om.InitializeContinuation
import com.draratix.android.sdk.om.OmAdSession
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.Partner
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

/**
 * The Ad SDK's open measurement, video tracking and JS alert dialog, used as a caller would
 * (jobs 16-19), printing what each returns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the SDK needs no app class
class OmExample {

    @Test
    fun run() {
        // Sends Android log output to stdout, so log lines appear among the prints.
        ShadowLog.stream = System.out
        // setup drives the activity through create, start and resume, so it can host views and
        // provide a cache directory.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val partner = Partner.createPartner("DraraTix", "1.0")

        // OM library fetch and cache, from a server on the loopback address
        var requests = 0
        // Port 0 lets the system pick a free port; the URL below reads the bound port back.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every request to this path is counted, so the totals printed show how often the
        // controllers fetched.
        server.createContext("/omsdk/omsdk-v1.js") { exchange ->
            requests++
            val body = "var omidLibrary = 'v1';".toByteArray()
            // The declared length matches the body; closing the stream after the write ends the
            // exchange.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/omsdk/omsdk-v1.js"
        // Each call builds a fresh controller with the same URL and activity, so both share the
        // activity's cache directory; SupervisorJob keeps one failed child from cancelling the
        // scope.
        fun newController() = DefaultOpenMeasurementController(
            partner, NetworkController(), ThreadAssert(), url, activity,
            CoroutineScope(SupervisorJob()), Dispatchers.IO
        )
        val fetched = newController()
        // runBlocking waits for initialization to finish before omSdkJs and the cache file are
        // read.
        runBlocking { InitializeContinuation(fetched)() }
        val cacheFile = File(activity.cacheDir, "draratix_omsdk/omsdk-v1.js")
        println("fetched: omSdkJs = \"${fetched.omSdkJs}\"; GET requests $requests; cached file ${cacheFile.exists()}")
        // Once the server is stopped no request reaches the handler, so requests cannot grow after
        // this point.
        server.stop(0)
        val controller = newController()
        // Any omSdkJs set now cannot come from the server, which leaves something like the cached
        // file.
        runBlocking { InitializeContinuation(controller)() }
        println("server stopped, again: omSdkJs = \"${controller.omSdkJs}\"; GET requests $requests")

        // OM sessions through the controller
        val adView = View(activity)
        val closeButton = View(activity)
        // One ad verification with a single script resource; the skip offset is passed as given.
        val vastAd = VastAd(
            true, SkipOffset(2500),
            listOf(AdVerification("vendor", "params", listOf(JavaScriptResource("http://127.0.0.1/verify.js"))))
        )
        println("startNativeSession: ${controller.startNativeSession(adView, vastAd, "ref-1")}")
        // Read right after the start call to get the session that call made.
        val nativeSession = AdSession.lastCreated
        controller.registerObstruction(closeButton, FriendlyObstructionPurpose.CLOSE_AD, "close button")
        println("native session: $nativeSession")
        // Identity check that the view given to the start call is the one the session holds.
        println("ad view registered: ${nativeSession.adView === adView}")
        // A second start while the first session is still open, to show what the controller
        // returns then.
        println("second startNativeSession: ${controller.startNativeSession(adView, vastAd, "ref-2")}")
        println("createTrackingSession: ${controller.createTrackingSession(1f)::class.simpleName}")
        controller.endSession()
        // Shows whether ending through the controller finishes the library session.
        println("endSession: finished ${nativeSession.isFinished}")
        controller.startJsSession("{\"forVideo\":true,\"customData\":\"c\"}", WebView(activity))
        val jsSession = AdSession.lastCreated
        controller.registerObstruction(closeButton, FriendlyObstructionPurpose.CLOSE_AD, "close button")
        println("JS session: $jsSession")
        controller.endSession()
        // Asked with no session open, to contrast with the class printed while one was active.
        println("no session, createTrackingSession: ${controller.createTrackingSession(1f)::class.simpleName}")

        // Video event tracking on a native session
        val omAdSession = OmAdSession(partner, controller.omSdkJs!!, vastAd, "", ThreadAssert())
        // Asked before startSession, to show which tracker comes back without a session.
        println("tracker before the session: ${omAdSession.createTracker(10f, 0.5f)::class.simpleName}")
        omAdSession.startSession(adView)
        val tracker = omAdSession.createTracker(10f, 0.5f)
        // The notify calls are suspend functions, run in this order: start, the quartiles, pause
        // and resume, click, complete.
        runBlocking {
            tracker.notifyStart()
            tracker.notifyFirstQuartile()
            tracker.notifyMidpoint()
            tracker.notifyPause()
            tracker.notifyResume()
            tracker.notifyThirdQuartile()
            tracker.notifyClick()
            tracker.notifyComplete()
        }
        // Keeps a reference to the session's event list, so the size printed after the skip shows
        // whether later events were added.
        val published = AdSession.lastCreated.e.events
        println("${tracker::class.simpleName} published: $published")
        omAdSession.endSession()
        // A skip after endSession, to see whether a finished session still records events.
        runBlocking { tracker.notifySkip() }
        println("after endSession, notifySkip published ${published.size} events still")

        // JS alert dialog
        val presenter = JsAlertDialogPresenter(
            JsAlertDialogView(),
            object : WebViewPresenter {
                override fun onButtonClicked(name: String) = println("web view presenter: button clicked: $name")
            },
            object : AdDialogPresenter {
                override fun onShown() = println("ad dialog presenter: shown")
                override fun onHidden() = println("ad dialog presenter: hidden")
            }
        )
        presenter.show(
            activity,
            PresentDialogData("Leave the ad?", "You will lose the reward.", listOf(DialogButton("leave", "Leave"), DialogButton("stay", "Stay")))
        )
        // Robolectric records the dialogs that are shown, so the latest is the one show just
        // built.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        println(
            "dialog \"${shadowOf(dialog).title}\" / \"${shadowOf(dialog).message}\": positive " +
                "\"${dialog.getButton(AlertDialog.BUTTON_POSITIVE).text}\", negative \"${dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text}\""
        )
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Runs the work the click posted to the main looper, so isShowing and the presenter prints
        // reflect the click.
        shadowOf(Looper.getMainLooper()).idle()
        println("dialog showing after the click: ${dialog.isShowing}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(OmExample::class.java)
            result.failures.forEach { println(it.trace) }
            // Robolectric's main thread does not end by itself, so the run ends here.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
