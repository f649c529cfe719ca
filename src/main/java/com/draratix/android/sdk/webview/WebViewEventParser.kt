/*
 * Turns one raw update string into a BusEvent. It parses the text as a JSON object, tries nine
 * EventParser functions in a fixed order, and wraps a miss or any caught Exception in
 * BusEvent.InvalidEvent instead of throwing.
 */
package com.draratix.android.sdk.webview

import com.draratix.android.sdk.bus.BusEvent
import com.draratix.android.sdk.bus.EventParser
import org.json.JSONObject

/**
 * Parses the web view presenter topic's updates; the first parser whose key matches wins.
 */
internal object WebViewEventParser {
    fun parse(placementName: String, data: String): BusEvent =
        try {
            // Text that is not a JSON object throws JSONException here, which ends in the catch.
            val jsonObject = JSONObject(data)
            // A null result passes control down the elvis chain. For example, an object with both
            // the browser key and the app-event key becomes WebViewUrlLoaded, because that parser
            // runs first.
            EventParser.parseShowDraraTixBrowser(placementName, jsonObject, ::WebViewUrlLoaded)
                ?: EventParser.parseCaptureImage(placementName, jsonObject, ::WebViewVisibilityChanged)
                ?: EventParser.parsePermissionRequest(placementName, jsonObject, ::WebViewSizeChanged)
                ?: EventParser.parseStorePicture(placementName, jsonObject, ::WebViewMediaRequested)
                ?: EventParser.parseShowNativeBrowser(placementName, jsonObject, ::WebViewUrlOpened)
                ?: EventParser.parseDisplayError(placementName, jsonObject, ::WebViewDialogRequested)
                ?: EventParser.parseOpenOutsideApplication(placementName, jsonObject, ::WebViewUrlLaunched)
                ?: EventParser.parseCreateCalendarEvent(placementName, jsonObject, ::WebViewDataReceived)
                ?: EventParser.parseAppJsEvent(placementName, jsonObject, ::WebViewStateReceived)
                ?: BusEvent.InvalidEvent(placementName, "No matching events found$data")
        } catch (ex: Exception) {
            // localizedMessage can be null, in which case the reason is an empty string.
            BusEvent.InvalidEvent(placementName, ex.localizedMessage ?: "")
        }
}
