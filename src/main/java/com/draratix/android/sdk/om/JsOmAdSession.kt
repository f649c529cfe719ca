/*
 * Wraps an OMID HTML ad session for an ad shown in a WebView, configured from a JSON string.
 * startSession parses forVideo and customData, builds the context and configuration, then
 * registers the view and starts the session. Ending and obstruction calls go through
 * OmSessionDefaults, which read and write the wrapped session through getAdSession and
 * setAdSession. Impressions and events are defined by JavaScript, so no native tracking session is
 * provided.
 */
package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.om.OmAdSessionContract.OmSessionDefaults
import com.draratix.android.sdk.tracking.TrackingSession
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.getOptStringNullable
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.CreativeType
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.ImpressionType
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import org.json.JSONException
import org.json.JSONObject

class JsOmAdSession(
    private val omPartner: Partner,
    private val sessionData: String
) : OmAdSessionContract {

    private var adSession: AdSession? = null

    /**
     * Events are reported from JavaScript, so the progress interval is ignored.
     */
    override fun createTrackingSession(progressIntervalInSeconds: Float): TrackingSession {
        return DefaultOpenMeasurementController.NoOpTrackingSession()
    }

    @Throws(JSONException::class)
    override fun startSession(adView: View) {
        // Malformed JSON, or a missing or non-boolean forVideo, throws a JSONException out of this
        // method. The controller catches it and clears its session.
        val creativeData = JSONObject(sessionData)
        val isVideoAd = creativeData.getBoolean("forVideo")
        val customData = creativeData.getOptStringNullable("customData")
        // For example, forVideo true gives Owner.JAVASCRIPT for video events, and forVideo false
        // gives Owner.NONE.
        val videoEventsOwner = if (isVideoAd) Owner.JAVASCRIPT else Owner.NONE
        // Throws ClassCastException if the view is not a WebView; after this line adView is
        // smart-cast to WebView.
        adView as WebView
        try {
            val nativeAdSessionContext = AdSessionContext.createHtmlAdSessionContext(
                omPartner,
                adView,
                null,
                customData
            )
            adSession = AdSession.createAdSession(
                AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.DEFINED_BY_JAVASCRIPT,
                    ImpressionType.DEFINED_BY_JAVASCRIPT,
                    Owner.JAVASCRIPT,
                    videoEventsOwner,
                    false
                ),
                nativeAdSessionContext
            )
        } catch (e: IllegalArgumentException) {
            // On failure adSession keeps its previous value, which is null on a first start, so
            // the safe calls below then do nothing.
            DraraTixLog.e("Error creating or configuring open measurement ad session: ${e.localizedMessage}")
        }

        OmSessionDefaults.attachAdView(this, adView)
        adSession?.start()
    }

    /**
     * Finishes the wrapped session and nulls it through setAdSession.
     */
    override fun endSession() {
        OmSessionDefaults.finishSession(this)
    }

    override fun registerObstruction(
        friendlyObstruction: View,
        friendlyObstructionPurpose: FriendlyObstructionPurpose,
        reason: String?
    ) {
        OmSessionDefaults.registerObstructionDefault(this, friendlyObstruction, friendlyObstructionPurpose, reason)
    }

    override fun removeAllObstructions() {
        OmSessionDefaults.removeAllObstructionsDefault(this)
    }

    override fun removeObstruction(friendlyObstruction: View) {
        OmSessionDefaults.removeObstructionDefault(this, friendlyObstruction)
    }

    override fun getAdSession(): AdSession? = adSession

    /**
     * Called by OmSessionDefaults.finishSession with null to drop the finished session.
     */
    override fun setAdSession(adSession: AdSession?) {
        this.adSession = adSession
    }
}
