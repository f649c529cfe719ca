/*
 * Wraps one Open Measurement ad session for a VAST video ad. startAdSession turns the ad's
 * verifications into script resources and builds a native video session context and session from
 * them. It then creates the AdEvents and MediaEvents objects, starts the session, and signals load
 * and then impression. Session creation, event creation, load and impression each catch and log
 * their own exceptions, so a failure in one step is logged and later steps run on whatever objects
 * exist. createTracker then returns a MediaEvents-backed tracker, or a no-op one when there is no
 * MediaEvents, and onSessionFinished clears the stored session.
 */
package com.draratix.android.sdk.om

import android.view.View
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.model.vast.AdVerification
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.tracking.VideoTracker
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.AdEvents
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.AdSessionContextType
import com.iab.omid.library.jungroup.adsession.CreativeType
import com.iab.omid.library.jungroup.adsession.ImpressionType
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.VerificationScriptResource
import com.iab.omid.library.jungroup.adsession.media.MediaEvents
import com.iab.omid.library.jungroup.adsession.media.Position
import com.iab.omid.library.jungroup.adsession.media.VastProperties
import java.net.URL

/**
 * A session context is only built when omJSContent is non-empty and customReferenceData is at most
 * 256 characters; otherwise startAdSession logs the problem and carries on without a new session.
 */
internal class OmAdSession(
    private val omPartner: Partner,
    private val omJSContent: String,
    private val vastAd: VastAd,
    private val customReferenceData: String,
    private val assert: ThreadAssert
) : OmSessionController {

    /**
     * Set only by startAdSession and cleared by onSessionFinished; getAdSession exposes it through
     * the controller interface.
     */
    private var adSession: AdSession? = null

    /**
     * Both stay null until startAdSession creates them from a live session, and createTracker
     * checks mediaEvents to choose which tracker to return.
     */
    var adEvents: AdEvents? = null
    var mediaEvents: MediaEvents? = null

    /**
     * Skip offset is converted from milliseconds to seconds, so 2500 ms becomes 2.5.
     */
    private fun buildMediaEventsConfig(): VastProperties =
        if (vastAd.isSkippable()) {
            // skip offset converted to seconds
            VastProperties(
                true,
                vastAd.skipOffset.offsetMillis / 1000f,
                true,
                Position.STANDALONE
            )
        } else {
            // Non-skippable ads pass no skip offset, and the other arguments match the skippable
            // branch.
            VastProperties(
                false,
                null,
                true,
                Position.STANDALONE
            )
        }

    override fun startAdSession(adView: View) {
        val verifications = vastAd.adVerifications()
        try {
            // A null context, such as when the OM JS content is empty, is only logged, and
            // adSession keeps whatever value it already had.
            createAdSession(verifications)?.let { adSessionContext ->
                adSession = AdSession.createAdSession(
                    AdSessionConfiguration.createAdSessionConfiguration(
                        CreativeType.VIDEO,
                        ImpressionType.BEGIN_TO_RENDER,
                        Owner.NATIVE,
                        Owner.NATIVE,
                        false
                    ),
                    adSessionContext
                )
            } ?: DraraTixLog.e("OM AdSessionContext is null.")
        } catch (e: IllegalArgumentException) {
            // OMSDK can throw Illegal argument exception based on input
            DraraTixLog.e("Error creating or configuring open measurement ad session: " + e.localizedMessage)
        }

        // Called after adSession is assigned and before the event objects are created.
        super.startAdSession(adView)
        adSession?.let {
            try {
                adEvents = AdEvents.createAdEvents(it)
                mediaEvents = MediaEvents.createMediaEvents(adSession)
            } catch (e: IllegalArgumentException) {
                DraraTixLog.e("Error creating ad or video events with error msg - " + e.localizedMessage)
            } catch (e: IllegalStateException) {
                DraraTixLog.e("Error creating ad or video events with error msg - " + e.localizedMessage)
            }
        }

        // Starts the session only if one exists, and always before the load and impression signals
        // below.
        getAdSession()?.start()

        // Load and impression are tried separately, so a failed load signal still lets the
        // impression be attempted; with no AdEvents both calls are skipped.
        try {
            adEvents?.loaded(buildMediaEventsConfig())
        } catch (e:Exception) {
            DraraTixLog.e("Error signaling ad load event with error msg - " + e.localizedMessage)
        }
        try {
            adEvents?.impressionOccurred()
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error signaling impression with error msg - " + e.localizedMessage)
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error signaling impression with error msg - " + e.localizedMessage)
        }
    }

    override fun onSessionFinished(adSession: AdSession?) {
            // Dropping the reference makes getAdSession return null; the argument is not compared
            // with the stored session.
            this.adSession = null
    }

    private fun createAdSession(
        verifications: List<AdVerification>
    ) : AdSessionContext? {
        // no session context can be built without the OM JS content
        if (omJSContent.isNullOrEmpty()) {
            return null
        }
        // Each JavaScript resource becomes one entry, and one that fails, such as a malformed URL,
        // is logged and skipped, so two resources with one bad URL give a one-entry list.
        val verificationScriptResourceList = mutableListOf<VerificationScriptResource>()
        verifications?.forEach { verification ->
            verification.javaScriptResources?.forEach { javaScriptResource ->
                try {
                    // With verification parameters, the resource carries the vendor key, the URL
                    // and the parameters; without them, only the URL is set.
                    val verificationScriptResource = if (verification.verificationParameters != null) {
                        val vendorKey = verification.vendorKey
                        val url = URL(javaScriptResource.url)
                        val verificationParameters = verification.verificationParameters
                        com.iab.omid.library.jungroup.d.c_2.a(vendorKey, "VendorKey is null or empty")
                        com.iab.omid.library.jungroup.d.c_2.a(url, "ResourceURL is null")
                        com.iab.omid.library.jungroup.d.c_2.a(verificationParameters, "VerificationParameters is null or empty")
                        VerificationScriptResource(
                            vendorKey,
                            url,
                            verificationParameters
                        )
                    } else {
                        val url = URL(javaScriptResource.url)
                        com.iab.omid.library.jungroup.d.c_2.a(url, "ResourceURL is null")
                        VerificationScriptResource(
                            null,
                            url,
                            null
                        )
                    }

                    verificationScriptResourceList.add(verificationScriptResource)
                } catch (e: Exception) {
                    // constructor can throw
                    DraraTixLog.e("Error converting vast AdVerification to OM VerificationScriptResource - " + e.localizedMessage)
                }
            }
        }
        com.iab.omid.library.jungroup.d.c_2.a(omPartner, "Partner is null")
        com.iab.omid.library.jungroup.d.c_2.a(omJSContent as Any, "OM SDK JS script content is null")
        com.iab.omid.library.jungroup.d.c_2.a(verificationScriptResourceList, "VerificationScriptResources is null")
        // Exactly 256 characters passes and 257 throws; the IllegalArgumentException reaches the
        // catch in startAdSession, which logs it and builds no new session.
        if (customReferenceData.length > 256) {
            throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
        }
        // The native-type context carries the partner, the JS content, the collected resources and
        // the custom reference data.
        return AdSessionContext(
            omPartner,
            null,
            omJSContent,
            verificationScriptResourceList,
            null,
            customReferenceData,
            AdSessionContextType.NATIVE
        )
    }

    override fun getAdSession(): AdSession? = adSession

    /**
     * duration and volume are only stored for the tracker's start event; a NoOpVideoTracker is
     * returned before startAdSession has run or when MediaEvents creation failed.
     */
    override fun createTracker(duration: Float, volume: Float): VideoTracker {
        return if (mediaEvents == null) {
            NoOpVideoTracker()
        } else {
            VideoEventTracker(mediaEvents!!, duration, volume)
        }
    }
}
