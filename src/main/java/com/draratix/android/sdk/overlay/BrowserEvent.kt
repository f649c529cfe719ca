/*
 * Defines the browser topic's events: five nested cases for close, navigation state, share sheet,
 * presenting the view and presentation-state moves, plus six top-level cases. Each case hands its
 * placementName to BusEvent.
 */
package com.draratix.android.sdk.overlay

import com.draratix.android.sdk.bus.BusEvent

/**
 * The events of the browser presenter topic; each carries the instance id as its identifier.
 */
sealed class BrowserEvent(placementName: String) : BusEvent(placementName) {
    /**
     * Carries only the placement, so any two closes for it compare equal.
     */
    data class CloseBrowser(val placementName: String) : BrowserEvent(placementName)
    /**
     * Both enable flags and the title travel together, so one event carries all three values at
     * once.
     */
    data class NavigationViewChange(val placementName: String, val enableBack: Boolean, val enableForward: Boolean, val title: String) : BrowserEvent(placementName)
    /**
     * data is passed through as a single string.
     */
    data class OpenShareSheet(val placementName: String, val data: String) : BrowserEvent(placementName)
    data class PresentBrowserView(val placementName: String) : BrowserEvent(placementName)
    /**
     * from and to are free strings, so the set of states is whatever the sender uses; url is kept
     * alongside them.
     */
    data class PresentationStateChange(val placementName: String, val from: String, val to: String, val url: String) : BrowserEvent(placementName)
}

/** "showDraraTixBrowser" */
data class BrowserUrlLoaded(val placementName: String, val url: String) : BrowserEvent(placementName)

/** "appJSEvent" */
data class BrowserStateReceived(val placementName: String, val method: String, val args: String) : BrowserEvent(placementName)

/** "showNativeBrowser" */
data class BrowserUrlOpened(val placementName: String, val url: String) : BrowserEvent(placementName)

/** "openOutsideApplication" */
data class BrowserUrlCopied(val placementName: String, val url: String) : BrowserEvent(placementName)

/** "onDisplayError" */
data class BrowserDialogRequested(val placementName: String, val reason: String) : BrowserEvent(placementName)

/** "createCalendarEvent" */
data class BrowserDataReceived(val placementName: String, val data: String) : BrowserEvent(placementName)
