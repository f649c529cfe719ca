package com.draratix.android.sdk.bidding

import com.draratix.android.sdk.core.js.JsEngine
import org.json.JSONObject

/**
 * Used for accessing the bidding functionality in the JavaScript layer using the given js engine.
 */
@Suppress("UNUSED")
internal class BiddingControllerImpl(private val jsEngine: JsEngine) : BiddingController {
    /**
     * The result is cast to Boolean, so a non-boolean JS result throws ClassCastException.
     */
    override fun loadBid(placementName: String, bidResponseData: String): Boolean {
        // Both values are quoted as JS string literals so they cannot break out of the call.
        return jsEngine.evaluateScript("HYPRBiddingController.loadBid(${JSONObject.quote(placementName)}, ${JSONObject.quote(bidResponseData)});") as Boolean
    }

    override fun getSessionToken(): String {
        // Throws ClassCastException if the JS call returns anything other than a string.
        return jsEngine.evaluateScript("HYPRBiddingController.getSessionToken();") as String
    }
}
