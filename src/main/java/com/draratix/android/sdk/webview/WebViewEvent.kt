package com.draratix.android.sdk.webview

import com.draratix.android.sdk.bus.BusEvent

/**
 * The events of the web view presenter topic; each carries the instance id as its identifier.
 */
sealed class WebViewEvent(placementName: String) : BusEvent(placementName)

/** "showDraraTixBrowser" */
data class WebViewUrlLoaded(val placementName: String, val url: String) : WebViewEvent(placementName)

/** "captureImage" */
data class WebViewVisibilityChanged(val placementName: String) : WebViewEvent(placementName)

/** "permissionRequest" */
data class WebViewSizeChanged(val placementName: String, val permissions: List<String?>, val permissionsId: Int) : WebViewEvent(placementName)

/** "storePicture" */
data class WebViewMediaRequested(val placementName: String, val uri: String) : WebViewEvent(placementName)

/** "showNativeBrowser" */
data class WebViewUrlOpened(val placementName: String, val url: String) : WebViewEvent(placementName)

/** "onDisplayError" */
data class WebViewDialogRequested(val placementName: String, val reason: String) : WebViewEvent(placementName)

/** "openOutsideApplication" */
data class WebViewUrlLaunched(val placementName: String, val url: String) : WebViewEvent(placementName)

/** "createCalendarEvent" */
data class WebViewDataReceived(val placementName: String, val data: String) : WebViewEvent(placementName)

/** "appJSEvent" */
data class WebViewStateReceived(val placementName: String, val method: String, val args: String) : WebViewEvent(placementName)
