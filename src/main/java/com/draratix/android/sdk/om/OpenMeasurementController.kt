package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.tracking.TrackingSession
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose

/**
 * Open measurement for one ad at a time: a JS session on a WebView or a native video session.
 */
interface OpenMeasurementController {
    /**
     * reason may be null.
     */
    fun registerObstruction(friendlyObstruction: View, purpose: FriendlyObstructionPurpose, reason: String?)
    fun endSession()
    fun createTrackingSession(progressFrequency: Float): TrackingSession
    fun removeAllObstructions()
    fun removeObstruction(friendlyObstruction: View)
    /**
     * Returns nothing, so the caller is not told whether the JS session began.
     */
    fun startJsSession(sessionData: String, webView: WebView)
    /**
     * Returns a Boolean, unlike startJsSession, so the caller learns whether the native session
     * began.
     */
    fun startNativeSession(adView: View, vastAd: VastAd, customData: String): Boolean
}
