/*
 * Forwards video playback notifications as Open Measurement media events for one MediaEvents
 * object. Each method that does anything first logs a debug name and then sends its event inside a
 * try block, logging caught exceptions instead of rethrowing them. Start uses the duration and
 * volume given at construction, and a click is sent as a user interaction. Quartile, complete,
 * pause, resume and skip pass a named event string through the same pair of calls. Load, progress,
 * buffering, volume change and expand do nothing.
 */
package com.draratix.android.sdk.om

import com.draratix.android.sdk.tracking.VideoTracker
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.media.InteractionType
import com.iab.omid.library.jungroup.adsession.media.MediaEvents

/**
 * duration and volume are fixed at construction and are only passed on to the media start event.
 */
internal class VideoEventTracker(
    val mediaEvents: MediaEvents,
    val duration: Float,
    val volume: Float
) : VideoTracker {

    /**
     * Load is signaled by OmAdSession through AdEvents, so nothing is sent here.
     */
    override suspend fun notifyLoaded() {}

    /**
     * Catches both exception types, so a start call in the wrong state or with rejected values
     * only produces a log entry.
     */
    override suspend fun notifyStart() {
        DraraTixLog.d("onStart")
        try {
            mediaEvents.start(duration, volume) // can throw incorrect usage IllegalArgumentException
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error notifying video start with error msg - " + e.localizedMessage)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video start with error msg - " + e.localizedMessage)
        }
    }

    /**
     * Quartile, complete, pause, resume and skip all use the same shape: the same two calls on
     * mediaEvents.a with a different event name. Only IllegalStateException is caught, so any
     * other exception reaches the suspend caller.
     */
    override suspend fun notifyFirstQuartile() {
        DraraTixLog.d("onFirstQuartile")
        try {
            com.iab.omid.library.jungroup.d.c_2.b(mediaEvents.a)
            com.iab.omid.library.jungroup.b.f_2.a.a(mediaEvents.a.e.c(),
                "firstQuartile", null)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video firstQuartile with error msg - " + e.localizedMessage)
        }
    }

    override suspend fun notifyMidpoint() {
        DraraTixLog.d("onMidPoint")
        try {
            com.iab.omid.library.jungroup.d.c_2.b(mediaEvents.a)
            com.iab.omid.library.jungroup.b.f_2.a.a(mediaEvents.a.e.c(),
                "midpoint", null)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video midpoint with error msg - " + e.localizedMessage)
        }
    }

    override suspend fun notifyThirdQuartile() {
        DraraTixLog.d("onThirdQuartile")
        try {
            com.iab.omid.library.jungroup.d.c_2.b(mediaEvents.a)
            com.iab.omid.library.jungroup.b.f_2.a.a(mediaEvents.a.e.c(),
                "thirdQuartile", null)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video thirdQuartile with error msg - " + e.localizedMessage)
        }
    }

    override suspend fun notifyComplete() {
        DraraTixLog.d("onComplete")
        try {
            com.iab.omid.library.jungroup.d.c_2.b(mediaEvents.a)
            com.iab.omid.library.jungroup.b.f_2.a.a(mediaEvents.a.e.c(),
                "complete", null)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video complete with error msg - " + e.localizedMessage)
        }
    }

    /**
     * Progress ticks are ignored, so quartile events depend on the caller invoking the quartile
     * methods directly.
     */
    override suspend fun onProgress(progress: Long) {}

    override suspend fun notifyBufferStart() {}

    override suspend fun notifyBufferEnd() {}

    override suspend fun notifyVolumeChange() {}

    override suspend fun notifyExpand() {}

    override suspend fun notifyPause() {
        DraraTixLog.d("onPause")
        try {
            com.iab.omid.library.jungroup.d.c_2.b(mediaEvents.a)
            com.iab.omid.library.jungroup.b.f_2.a.a(mediaEvents.a.e.c(),
                "pause", null)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video pause with error msg - " + e.localizedMessage)
        }
    }

    /**
     * A click is reported as a CLICK user interaction, and both exception types are caught, as in
     * notifyStart.
     */
    override suspend fun notifyClick() {
        DraraTixLog.d("onClick")
        try {
            mediaEvents.adUserInteraction(InteractionType.CLICK) // can throw

        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video adUserInteraction with error msg - " + e.localizedMessage)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error notifying video adUserInteraction with error msg - " + e.localizedMessage)
        }
    }

    override suspend fun notifyResume() {
        DraraTixLog.d("onResume")
        try {
            com.iab.omid.library.jungroup.d.c_2.b(mediaEvents.a)
            com.iab.omid.library.jungroup.b.f_2.a.a(mediaEvents.a.e.c(),
                "resume", null)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video resume with error msg - " + e.localizedMessage)
        }
    }

    /**
     * Sends the event name "skipped", while the other methods send names such as "pause" and
     * "resume" unchanged.
     */
    override suspend fun notifySkip() {
        DraraTixLog.d("onSkip")
        try {
            com.iab.omid.library.jungroup.d.c_2.b(mediaEvents.a)
            com.iab.omid.library.jungroup.b.f_2.a.a(mediaEvents.a.e.c(),
                "skipped", null)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video skipped with error msg - " + e.localizedMessage)
        }
    }
}
