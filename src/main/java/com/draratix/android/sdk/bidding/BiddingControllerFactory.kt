package com.draratix.android.sdk.bidding

import com.draratix.android.sdk.core.js.JsEngine

internal object BiddingControllerFactory {

    /**
     * Create a new instance of BiddingController
     */
    @JvmStatic
    fun create(jsEngine: JsEngine): BiddingControllerImpl {
        // Each call builds a new controller; nothing is cached or shared.
        return BiddingControllerImpl(jsEngine)
    }
}
