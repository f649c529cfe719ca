/*
 * Implements all fifteen VideoTracker callbacks as empty suspend bodies. Callers can therefore
 * report playback unconditionally, with no check for whether measurement is active.
 */
package com.draratix.android.sdk.om

import com.draratix.android.sdk.tracking.VideoTracker

/**
 * The tracker handed out while no OM media events exist: every event is dropped.
 */
internal class NoOpVideoTracker : VideoTracker {
    override suspend fun notifyLoaded() {}
    override suspend fun notifyStart() {}
    override suspend fun notifyFirstQuartile() {}
    override suspend fun notifyMidpoint() {}
    override suspend fun notifyThirdQuartile() {}
    override suspend fun notifyComplete() {}
    /**
     * progress is ignored; like every member here, it returns at once without suspending.
     */
    override suspend fun onProgress(progress: Long) {}
    override suspend fun notifyBufferStart() {}
    override suspend fun notifyBufferEnd() {}
    override suspend fun notifyVolumeChange() {}
    override suspend fun notifyExpand() {}
    override suspend fun notifyPause() {}
    override suspend fun notifyClick() {}
    override suspend fun notifyResume() {}
    override suspend fun notifySkip() {}
}
