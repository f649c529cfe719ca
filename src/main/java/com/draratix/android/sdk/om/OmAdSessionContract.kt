package com.draratix.android.sdk.om

import android.view.View
import com.draratix.android.sdk.tracking.TrackingSession
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import org.json.JSONException

/**
 * The contract for one OM ad session. OmSessionDefaults implements it through getAdSession and
 * setAdSession, and every default is a no-op while that returns null.
 */
interface OmAdSessionContract {

    /**
     * OmSessionDefaults.finishSession calls this with null to drop the session.
     */
    fun setAdSession(adSession: AdSession?)
    fun getAdSession(): AdSession?
    @Throws(JSONException::class)
    fun startSession(adView: View)
    fun endSession()
    fun removeAllObstructions()
    fun removeObstruction(view: View)
    /**
     * progressIntervalInSeconds is in seconds. TrackingSession positions are in milliseconds.
     */
    fun createTrackingSession(progressIntervalInSeconds: Float): TrackingSession
    /**
     * reason may be null. It is passed to the OM SDK unchanged.
     */
    fun registerObstruction(
        friendlyObstruction: View,
        friendlyObstructionPurpose: FriendlyObstructionPurpose,
        reason: String?
    )

    /**
     * Each default reads the session only through getAdSession, so the implementer's accessors
     * decide which session is live.
     */
    object OmSessionDefaults {
        fun registerObstructionDefault(
            session: OmAdSessionContract,
            friendlyObstruction: View,
            friendlyObstructionPurpose: FriendlyObstructionPurpose,
            reason: String?
        ) {
            try {
                session.getAdSession()?.addFriendlyObstruction(friendlyObstruction, friendlyObstructionPurpose, reason)
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is caught and logged. Any other exception reaches
                // the caller.
                DraraTixLog.e("Error registering obstruction with error msg - ${e.localizedMessage}")
            }
        }

        /**
         * Removes all registered friendly obstructions.
         */
        fun removeAllObstructionsDefault(session: OmAdSessionContract) {
            // Unlike the other defaults, this has no try here. The controller catches
            // IllegalArgumentException around it.
            session.getAdSession()?.removeAllFriendlyObstructions()
        }

        /**
         * Ending session, so finishing off the current ad session
         * as well as clearing a reference to it.
         */
        fun finishSession(session: OmAdSessionContract) {
            // Finish comes before the reference is cleared. After that, every default in this
            // object does nothing for this session.
            session.getAdSession()?.finish()
            session.setAdSession(null)
        }

        /**
         * Removes a registered obstruction from this ad session.
         * @param friendlyObstruction The obstruction to be removed from this ad session.
         */
        fun removeObstructionDefault(session: OmAdSessionContract, friendlyObstruction: View) {
            try {
                session.getAdSession()?.removeFriendlyObstruction(friendlyObstruction)
            } catch (e: IllegalArgumentException) {
                // As with registration, IllegalArgumentException is logged and not rethrown. Other
                // exceptions propagate.
                DraraTixLog.e("Error removing registered obstruction with error msg - ${e.localizedMessage}")
            }
        }

        /**
         * Attaches the ad view to the current session
         * @param adView The view of the ad
         */
        fun attachAdView(session: OmAdSessionContract, adView: View) {
            // Does nothing if session creation failed and no AdSession is set.
            session.getAdSession()?.registerAdView(adView)
        }

    }

}
