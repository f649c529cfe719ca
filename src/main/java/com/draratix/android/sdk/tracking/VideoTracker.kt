/*
 * Fifteen suspend callbacks for a native player's events, from loaded through quartiles,
 * buffering, expand and skip. OmSessionController.createTracker builds one from a duration and a
 * volume; NoOpVideoTracker drops them all.
 */
package com.draratix.android.sdk.tracking

/**
 * Video player events of a native ad, forwarded to open measurement.
 */
interface VideoTracker {
    suspend fun notifyLoaded()
    suspend fun notifyStart()
    suspend fun notifyFirstQuartile()
    suspend fun notifyMidpoint()
    suspend fun notifyThirdQuartile()
    suspend fun notifyComplete()
    suspend fun onProgress(progress: Long)
    suspend fun notifyBufferStart()
    suspend fun notifyBufferEnd()
    suspend fun notifyVolumeChange()
    suspend fun notifyExpand()
    suspend fun notifyPause()
    suspend fun notifyClick()
    suspend fun notifyResume()
    suspend fun notifySkip()
}
