package com.draratix.android.sdk.bidding

/**
 * The bidding functionality of the JavaScript layer.
 */
internal interface BiddingController {
    /**
     * Not suspending, so it runs to completion on the caller's thread.
     */
    fun loadBid(placementName: String, bidResponseData: String): Boolean

    fun getSessionToken(): String
}
