/*
 * Fifteen suspend callbacks, one per playback moment, from start through quartiles, buffering,
 * volume, click, impression and error. OmSessionController hands out
 * DefaultOpenMeasurementController.NoOpTrackingSession for this type.
 */
package com.draratix.android.sdk.tracking

/**
 * Playback events of an ad session, as the player reports them.
 */
interface TrackingSession {
    suspend fun onStartNoOp()
    suspend fun onProgressNoOp(positionInMillis: Long)
    suspend fun onPauseNoOp()
    suspend fun onResumeNoOp()
    suspend fun onCompleteNoOp()
    suspend fun onFirstQuartileNoOp()
    suspend fun onMidpointNoOp()
    suspend fun onThirdQuartileNoOp()
    suspend fun onSkipNoOp()
    suspend fun onBufferStartNoOp()
    suspend fun onBufferFinishNoOp()
    suspend fun onVolumeChangeNoOp()
    suspend fun onClickNoOp()
    suspend fun onImpressionNoOp()
    suspend fun onErrorNoOp()
}
