/*
 * Declares one Flow per topic for a given placement (banner, browser, web view and fullscreen) and
 * a single entry point, postUpdate, through which raw updates arrive keyed by topic, placement and
 * instance id.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.banner.BannerEvent
import com.draratix.android.sdk.fullscreen.FullscreenEvent
import com.draratix.android.sdk.overlay.BrowserEvent
import com.draratix.android.sdk.webview.WebViewEvent
import kotlinx.coroutines.flow.Flow

/**
 * The per-placement event flows of each topic, fed by JS through [postUpdate].
 */
internal interface PlacementEventSource {
    fun bannerEventsFor(placementName: String): Flow<BannerEvent>

    fun browserEventsFor(placementName: String): Flow<BrowserEvent>

    fun webViewEventsFor(placementName: String): Flow<WebViewEvent>

    fun fullscreenEventsFor(placementName: String): Flow<FullscreenEvent>

    /**
     * Not suspending, unlike collecting the flows, so a plain callback can call it without a
     * coroutine; topic, placementName and instanceId come apart from the raw data string.
     */
    fun postUpdate(topic: String, placementName: String, instanceId: String, data: String): Boolean
}
