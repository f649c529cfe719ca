/*
 * Defines the fullscreen topic's events: six nested cases for page load start and finish, load
 * errors, frame reload, recovery parameters and closability, plus nine top-level cases. Each case
 * hands its placementName to BusEvent, and equality of each data class covers all of its fields.
 */
package com.draratix.android.sdk.fullscreen

import com.draratix.android.sdk.bus.BusEvent

/**
 * The events of the fullscreen ad presenter topic; each carries the instance id as its identifier.
 */
sealed class FullscreenEvent(placementName: String) : BusEvent(placementName) {
    /**
     * Both load events carry the url, so a listener can pair a start with its finish when pages
     * load one after another.
     */
    data class WebViewLoadStarted(val placementName: String, val url: String) : FullscreenEvent(placementName)
    data class WebViewLoadFinished(val placementName: String, val url: String) : FullscreenEvent(placementName)
    /**
     * code is an Int kept next to the message text and url; the event itself does not interpret
     * it.
     */
    data class WebViewError(val placementName: String, val message: String, val code: Int, val url: String) : FullscreenEvent(placementName)
    /**
     * url, params and query arrive as three separate strings, and none of them is parsed here.
     */
    data class CatalogFrameReload(val placementName: String, val url: String, val params: String, val query: String) : FullscreenEvent(placementName)
    /**
     * params is held as one opaque string.
     */
    data class SetRecoveryParams(val placementName: String, val params: String) : FullscreenEvent(placementName)
    /**
     * isClosable and disableDialog are independent flags, so all four combinations can be
     * expressed, for example closable with disableDialog true.
     */
    data class SetClosable(val placementName: String, val isClosable: Boolean, val disableDialog: Boolean) : FullscreenEvent(placementName)
}

/** "showDraraTixBrowser" */
data class FullscreenUrlLoaded(val placementName: String, val url: String) : FullscreenEvent(placementName)

/** "captureImage" */
data class FullscreenVisibilityChanged(val placementName: String) : FullscreenEvent(placementName)

/** "permissionRequest" */
data class FullscreenSizeChanged(val placementName: String, val permissions: List<String?>, val permissionsId: Int) : FullscreenEvent(placementName)

/** "storePicture" */
data class FullscreenMediaRequested(val placementName: String, val uri: String) : FullscreenEvent(placementName)

/** "showNativeBrowser" */
data class FullscreenUrlOpened(val placementName: String, val url: String) : FullscreenEvent(placementName)

/** "onDisplayError" */
data class FullscreenDialogRequested(val placementName: String, val reason: String) : FullscreenEvent(placementName)

/** "openOutsideApplication" */
data class FullscreenUrlLaunched(val placementName: String, val url: String) : FullscreenEvent(placementName)

/** "createCalendarEvent" */
data class FullscreenDataReceived(val placementName: String, val data: String) : FullscreenEvent(placementName)

/** "appJSEvent" */
data class FullscreenStateReceived(val placementName: String, val method: String, val args: String) : FullscreenEvent(placementName)
