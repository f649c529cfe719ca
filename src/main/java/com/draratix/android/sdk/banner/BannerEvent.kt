/*
 * Defines the banner topic's events: four nested cases for load success, load failure, click and
 * close, plus seven top-level cases. Every case hands its placementName to BusEvent. Because
 * BannerEvent is sealed, a when over it can be exhaustive within this module.
 */
package com.draratix.android.sdk.banner

import com.draratix.android.sdk.bus.BusEvent

/**
 * The events of the banner presenter topic; each carries the instance id as its identifier.
 */
sealed class BannerEvent(placementName: String) : BusEvent(placementName) {
    /**
     * Being a data class, two successes with the same placementName are equal, so anything that
     * drops duplicates by equals sees them as one.
     */
    data class LoadAdSuccess(val placementName: String) : BannerEvent(placementName)
    /**
     * error is free text that takes part in equals, so the same failure with different wording
     * counts as a new event.
     */
    data class LoadAdFailure(val placementName: String, val error: String) : BannerEvent(placementName)
    data class AdClicked(val placementName: String) : BannerEvent(placementName)
    /**
     * Like AdClicked, it carries only the placement, so it compares equal to any other close for
     * that placement.
     */
    data class AdClosed(val placementName: String) : BannerEvent(placementName)
}

/** "captureImage" */
data class BannerVisibilityChanged(val placementName: String) : BannerEvent(placementName)

/** "permissionRequest" */
data class BannerSizeChanged(val placementName: String, val permissions: List<String?>, val permissionsId: Int) : BannerEvent(placementName)

/** "storePicture" */
data class BannerMediaRequested(val placementName: String, val uri: String) : BannerEvent(placementName)

/** "showNativeBrowser" */
data class BannerUrlOpened(val placementName: String, val url: String) : BannerEvent(placementName)

/** "onDisplayError" */
data class BannerDialogRequested(val placementName: String, val reason: String) : BannerEvent(placementName)

/** "openOutsideApplication" */
data class BannerUrlLaunched(val placementName: String, val url: String) : BannerEvent(placementName)

/** "createCalendarEvent" */
data class BannerDataReceived(val placementName: String, val data: String) : BannerEvent(placementName)
