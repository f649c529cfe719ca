package com.draratix.android.sdk.om

import android.view.View
import com.draratix.android.sdk.om.OmAdSessionContract.OmSessionDefaults
import com.draratix.android.sdk.tracking.TrackingSession
import com.draratix.android.sdk.tracking.VideoTracker
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose

/**
 * A native OM session: OmAdSessionContract with its members routed through OmSessionDefaults, so an
 * implementation only builds the session, drops it when it finishes and creates video trackers.
 */
internal interface OmSessionController : OmAdSessionContract {

    /** Registers the ad view with the current session; implementations call it once the session exists. */
    fun startAdSession(adView: View) = OmSessionDefaults.attachAdView(this, adView)

    /**
     * Reached through setAdSession when endSession runs, after finish() on the old session.
     */
    fun onSessionFinished(adSession: AdSession?)

    /**
     * NoOpVideoTracker is one VideoTracker that drops every event.
     */
    fun createTracker(duration: Float, volume: Float): VideoTracker

    override fun startSession(adView: View) = startAdSession(adView)

    // The only caller is finishSession, which passes null.
    override fun setAdSession(adSession: AdSession?) = onSessionFinished(adSession)

    /**
     * finish() runs first, then onSessionFinished(null). After that the defaults do nothing.
     */
    override fun endSession() = OmSessionDefaults.finishSession(this)

    /**
     * Unlike removeObstruction, an IllegalArgumentException is not caught in this call chain.
     */
    override fun removeAllObstructions() = OmSessionDefaults.removeAllObstructionsDefault(this)

    /**
     * IllegalArgumentException is logged inside the default, not thrown.
     */
    override fun removeObstruction(view: View) = OmSessionDefaults.removeObstructionDefault(this, view)

    override fun registerObstruction(
        friendlyObstruction: View,
        friendlyObstructionPurpose: FriendlyObstructionPurpose,
        reason: String?
    ) = OmSessionDefaults.registerObstructionDefault(this, friendlyObstruction, friendlyObstructionPurpose, reason)

    // Native playback is reported through createTracker.
    override fun createTrackingSession(progressIntervalInSeconds: Float): TrackingSession =
        DefaultOpenMeasurementController.NoOpTrackingSession()
}
