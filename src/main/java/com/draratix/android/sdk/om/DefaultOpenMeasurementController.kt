/*
 * Holds at most one Open Measurement ad session at a time. It is either a JavaScript session for a
 * WebView or a native session built from a VAST ad, and the native one needs the OM SDK JavaScript
 * to be stored in omSdkJs first. Every call except createTrackingSession asserts that it runs on
 * the main thread. The obstruction calls and endSession forward to the current session and do
 * nothing when there is none. Each start method refuses to replace an existing session.
 */
package com.draratix.android.sdk.om

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.network.NetworkController
import com.draratix.android.sdk.tracking.TrackingSession
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.Partner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException

class DefaultOpenMeasurementController(
    private val omPartner: Partner,
    val networkController: NetworkController,
    private val assert: ThreadAssert,
    val omSdkUrl: String,
    val context: Context,
    private val coroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher
) : CoroutineScope by coroutineScope, OpenMeasurementController {

    /**
     * Filled in by InitializeContinuation and may stay null if the fetch fails. startNativeSession
     * refuses to start while it is null or empty, so initialization must finish before any native
     * session can start.
     */
    var omSdkJs: String? = null
    /**
     * A non-null value means a session is active. Both start methods return early while it is set,
     * and only endSession or a failed JavaScript start clears it.
     */
    private var adSession: OmAdSessionContract? = null

    override fun registerObstruction(
        friendlyObstruction: View,
        purpose: FriendlyObstructionPurpose,
        reason: String?
    ) {
        assert.runningOnMainThread()
        try {
            // An IllegalArgumentException from the session is logged and swallowed, so callers
            // never see it. With no session, the call does nothing.
            adSession?.registerObstruction(friendlyObstruction, purpose, reason)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error registering obstruction with error msg - ${e.localizedMessage}")
        }
    }

    override fun endSession() {
        assert.runningOnMainThread()
        adSession?.endSession()
        // Clearing the reference after ending is what lets a later start method create a new
        // session.
        adSession = null
    }

    override fun createTrackingSession(progressFrequency: Float): TrackingSession {
        // With no active session, callers still get a usable TrackingSession whose callbacks all
        // do nothing.
        return adSession?.createTrackingSession(progressFrequency) ?: NoOpTrackingSession()
    }

    override fun removeAllObstructions() {
        assert.runningOnMainThread()
        try {
            adSession?.removeAllObstructions()
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error removing all friendly obstruction with error msg - ${e.localizedMessage}")
        }
    }

    override fun removeObstruction(friendlyObstruction: View) {
        assert.runningOnMainThread()
        try {
            adSession?.removeObstruction(friendlyObstruction)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error removing registered obstruction with error msg - ${e.localizedMessage}")
        }
    }

    override fun startJsSession(sessionData: String, webView: WebView) {
        assert.runningOnMainThread()
        // A second start is ignored rather than replacing the running session.
        if (adSession != null) {
            DraraTixLog.d("Existing Ad Session already exists.")
            return
        }
        try {
            val jsSession = JsOmAdSession(omPartner, sessionData)
            // Assigned before startSession; a start that throws JSONException gives the slot back.
            adSession = jsSession
            jsSession.startSession(webView)
        } catch (e: JSONException) {
            DraraTixLog.d("Error starting js om ad session - ${e.localizedMessage}")
            // Gives the slot back so a later start can try again.
            adSession = null
        }
    }

    override fun startNativeSession(
        adView: View,
        vastAd: VastAd,
        customData: String
    ): Boolean {
        assert.runningOnMainThread()
        if (adSession != null) {
            DraraTixLog.d("Existing Ad Session already exists.")
            return false
        }
        // takeUnless turns an empty string into null, so a missing library and an empty one fail
        // the same check below.
        val js = omSdkJs?.takeUnless { it.isEmpty() }
        if (js == null) {
            DraraTixLog.d("OM JS does not exist or is empty")
            return false
        }
        try {
            val nativeSession = OmAdSession(
                omPartner,
                js,
                vastAd,
                customData,
                assert
            )
            adSession = nativeSession
            nativeSession.startSession(adView)
            // True only when the session was built and startSession did not throw a JSONException.
            return true
        } catch (e: JSONException) {
            DraraTixLog.d("Error starting native om ad session - ${e.localizedMessage}")
            return false
        }
    }

    /**
     * Every callback is an empty suspend function. It is returned when no session exists, and
     * JsOmAdSession always returns it.
     */
    class NoOpTrackingSession : TrackingSession {
        override suspend fun onStartNoOp() { }
        override suspend fun onProgressNoOp(positionInMillis: Long) { }
        override suspend fun onPauseNoOp() { }
        override suspend fun onResumeNoOp() { }
        override suspend fun onCompleteNoOp() { }
        override suspend fun onFirstQuartileNoOp() { }
        override suspend fun onMidpointNoOp() { }
        override suspend fun onThirdQuartileNoOp() { }
        override suspend fun onSkipNoOp() { }
        override suspend fun onBufferStartNoOp() { }
        override suspend fun onBufferFinishNoOp() { }
        override suspend fun onVolumeChangeNoOp() { }
        override suspend fun onClickNoOp() { }
        override suspend fun onImpressionNoOp() { }
        override suspend fun onErrorNoOp() { }
    }
}
