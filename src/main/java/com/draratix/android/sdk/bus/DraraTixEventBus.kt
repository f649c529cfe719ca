/*
 * Routes messages posted from JavaScript to Kotlin flows split by topic and by placement. Four
 * PlacementBus instances are built, one per topic string. Each gets a parser lambda that turns a
 * JSON payload into a typed event, or into a BusEvent.InvalidEvent when parsing fails. After they
 * exist, the instance exposes itself to the JsEngine under "HYPREventBus". postUpdate launches a
 * coroutine, picks the bus whose getScript() equals the given topic and hands it the raw data.
 * Consumers read results through the four EventsFor methods, each returning that bus's getFlow for
 * a placement, and the class acts as a CoroutineScope by borrowing the context of the scope passed
 * in.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.banner.BannerDataReceived
import com.draratix.android.sdk.banner.BannerDialogRequested
import com.draratix.android.sdk.banner.BannerEvent
import com.draratix.android.sdk.banner.BannerMediaRequested
import com.draratix.android.sdk.banner.BannerSizeChanged
import com.draratix.android.sdk.banner.BannerUrlLaunched
import com.draratix.android.sdk.banner.BannerUrlOpened
import com.draratix.android.sdk.banner.BannerVisibilityChanged
import com.draratix.android.sdk.core.js.JsEngine
import com.draratix.android.sdk.fullscreen.FullscreenDataReceived
import com.draratix.android.sdk.fullscreen.FullscreenDialogRequested
import com.draratix.android.sdk.fullscreen.FullscreenEvent
import com.draratix.android.sdk.fullscreen.FullscreenMediaRequested
import com.draratix.android.sdk.fullscreen.FullscreenSizeChanged
import com.draratix.android.sdk.fullscreen.FullscreenStateReceived
import com.draratix.android.sdk.fullscreen.FullscreenUrlLaunched
import com.draratix.android.sdk.fullscreen.FullscreenUrlLoaded
import com.draratix.android.sdk.fullscreen.FullscreenUrlOpened
import com.draratix.android.sdk.fullscreen.FullscreenVisibilityChanged
import com.draratix.android.sdk.overlay.BrowserDataReceived
import com.draratix.android.sdk.overlay.BrowserDialogRequested
import com.draratix.android.sdk.overlay.BrowserEvent
import com.draratix.android.sdk.overlay.BrowserStateReceived
import com.draratix.android.sdk.overlay.BrowserUrlCopied
import com.draratix.android.sdk.overlay.BrowserUrlLoaded
import com.draratix.android.sdk.overlay.BrowserUrlOpened
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.webview.WebViewEvent
import com.draratix.android.sdk.webview.WebViewEventParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

/**
 * This class facilitates communication between the JS SDK and the Android SDK and manages the
 * flow for each topic.
 *
 * @param jsEngine The [JsEngine] which is responsible for evaluating javascript
 * @param scope The [CoroutineScope] in which updates are posted
 */
internal class DraraTixEventBus(
    jsEngine: JsEngine,
    private val scope: CoroutineScope
): PlacementEventSource, CoroutineScope {
    /**
     * @see [CoroutineScope.coroutineContext]
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Parser for the banner topic. The dedicated keys are checked in the order written, so a
     * payload with several recognised keys yields the first match:
     * {"loadAdSuccess":{},"onAdClicked":{}} becomes LoadAdSuccess.
     */
    private val bannerTopic: PlacementBus<BannerEvent> =
        PlacementBus(
            "EVENT_TOPIC.BANNER_PRESENTER",
            { placementName, data ->
                try {
                    // Malformed JSON throws here and is turned into an InvalidEvent by the catch
                    // below, so a parse failure surfaces as an event rather than escaping the
                    // lambda.
                    val jsonObject = JSONObject(data)

                    // In the else branch, each EventParser call is tried in turn and receives the
                    // constructor of the event type to build. The first non-null result wins. When
                    // all return null, the result is an InvalidEvent whose message is "No matching
                    // events found" with the raw data appended directly, with no separator.
                    when {
                        jsonObject.has("loadAdSuccess") -> {
                            BannerEvent.LoadAdSuccess(placementName)
                        }
                        jsonObject.has("loadAdFailure") -> {
                            // Requires a nested object holding an "error" value.
                            // {"loadAdFailure":{"error":"timeout"}} gives
                            // LoadAdFailure(placementName, "timeout"), while {"loadAdFailure":{}}
                            // throws and ends as an InvalidEvent carrying the JSON exception
                            // message.
                            val error =
                                jsonObject.getJSONObject("loadAdFailure").getString("error")
                            BannerEvent.LoadAdFailure(placementName,
                                error
                            )
                        }
                        jsonObject.has("onAdClicked") -> {
                            BannerEvent.AdClicked(placementName)
                        }
                        jsonObject.has("notifyAdClosed") -> {
                            BannerEvent.AdClosed(placementName)
                        }
                        else ->
                            EventParser.parseCaptureImage(placementName, jsonObject, ::BannerVisibilityChanged)
                                ?: EventParser.parsePermissionRequest(placementName, jsonObject, ::BannerSizeChanged)
                                ?: EventParser.parseStorePicture(placementName, jsonObject, ::BannerMediaRequested)
                                ?: EventParser.parseShowNativeBrowser(placementName, jsonObject, ::BannerUrlOpened)
                                ?: EventParser.parseDisplayError(placementName, jsonObject, ::BannerDialogRequested)
                                ?: EventParser.parseOpenOutsideApplication(placementName, jsonObject, ::BannerUrlLaunched)
                                ?: EventParser.parseCreateCalendarEvent(placementName, jsonObject, ::BannerDataReceived)
                                ?: BusEvent.InvalidEvent(placementName, "No matching events found$data")
                    }
                } catch (ex: Exception) {
                    // Catches anything thrown while parsing, such as a missing key or a value of
                    // the wrong type. An exception with no localized message yields an empty
                    // reason string.
                    BusEvent.InvalidEvent(
                        placementName,
                        ex.localizedMessage ?: ""
                    )
                }
            }, jsEngine, scope
        )

    /**
     * The web view topic delegates all parsing to WebViewEventParser.parse instead of an inline
     * lambda, so its error handling is whatever that function does.
     */
    private val webViewTopic: PlacementBus<WebViewEvent> =
        PlacementBus(
            "EVENT_TOPIC.WEB_VIEW_PRESENTER", WebViewEventParser::parse, jsEngine, scope)

    /**
     * Same shape as the banner parser: specific keys first, then a shared EventParser chain. This
     * chain has a different order and set of calls, and starts with parseShowDraraTixBrowser and
     * parseAppJsEvent.
     */
    private val browserTopic: PlacementBus<BrowserEvent> =
        PlacementBus(
            "EVENT_TOPIC.DRARATIX_BROWSER_PRESENTER",
            { placementName, data ->
                try {
                    val jsonObject = JSONObject(data)
                    when {
                        // closeBrowser and presentBrowserView carry no fields. Only the presence
                        // of the key matters, whatever value it holds.
                        jsonObject.has("closeBrowser") -> {
                            BrowserEvent.CloseBrowser(placementName)
                        }
                        jsonObject.has("navigationViewChange") -> {
                            // enableBack, enableForward and title must all be present, and the
                            // nested object is looked up once per field.
                            // {"navigationViewChange":{"enableBack":true,"enableForward":false,"title":"Home"}}
                            // gives NavigationViewChange(placementName, true, false, "Home").
                            val enableBack =
                                jsonObject.getJSONObject("navigationViewChange")
                                    .getBoolean("enableBack")
                            val enableForward =
                                jsonObject.getJSONObject("navigationViewChange")
                                    .getBoolean("enableForward")
                            val title =
                                jsonObject.getJSONObject("navigationViewChange").getString("title")
                            BrowserEvent.NavigationViewChange(
                                placementName,
                                enableBack,
                                enableForward,
                                title
                            )
                        }
                        jsonObject.has("openShareSheet") -> {
                            // Only the value under "data" is forwarded. Any other fields inside
                            // openShareSheet are ignored.
                            val shareSheetData =
                                jsonObject.getJSONObject("openShareSheet").getString("data")
                            BrowserEvent.OpenShareSheet(
                                placementName,
                                shareSheetData
                            )
                        }
                        jsonObject.has("presentBrowserView") -> {
                            BrowserEvent.PresentBrowserView(placementName)
                        }
                        jsonObject.has("presentationStateChange") -> {
                            val from =
                                jsonObject.getJSONObject("presentationStateChange").getString("from")
                            val to =
                                jsonObject.getJSONObject("presentationStateChange").getString("to")
                            // The url is read two levels deep, from
                            // presentationStateChange.data.url. A state change without a data
                            // object therefore fails and becomes an InvalidEvent, even when from
                            // and to are present.
                            val url =
                                jsonObject.getJSONObject("presentationStateChange")
                                    .getJSONObject("data").getString("url")
                            BrowserEvent.PresentationStateChange(
                                placementName,
                                from,
                                to,
                                url
                            )
                        }
                        else ->
                            EventParser.parseShowDraraTixBrowser(placementName, jsonObject, ::BrowserUrlLoaded)
                                ?: EventParser.parseAppJsEvent(placementName, jsonObject, ::BrowserStateReceived)
                                ?: EventParser.parseShowNativeBrowser(placementName, jsonObject, ::BrowserUrlOpened)
                                ?: EventParser.parseOpenOutsideApplication(placementName, jsonObject, ::BrowserUrlCopied)
                                ?: EventParser.parseDisplayError(placementName, jsonObject, ::BrowserDialogRequested)
                                ?: EventParser.parseCreateCalendarEvent(placementName, jsonObject, ::BrowserDataReceived)
                                ?: BusEvent.InvalidEvent(placementName, "No matching events found$data")
                    }
                } catch (ex: Exception) {
                    // Same fallback as the banner topic: any parse failure becomes an InvalidEvent
                    // for the placement.
                    BusEvent.InvalidEvent(placementName, ex.localizedMessage ?: "")
                }
            }, jsEngine, scope
        )

    /**
     * Fullscreen parser with the most dedicated keys and the longest shared chain, which ends with
     * parseAppJsEvent before the InvalidEvent fallback.
     */
    private val fullscreenTopic: PlacementBus<FullscreenEvent> =
        PlacementBus(
            "EVENT_TOPIC.FULLSCREEN_AD_PRESENTER",
            { placementName, data ->
                try {
                    val jsonObject = JSONObject(data)
                    when {
                        jsonObject.has("webViewLoadStarted") -> {
                            val url =
                                jsonObject.getJSONObject("webViewLoadStarted").getString("url")
                            FullscreenEvent.WebViewLoadStarted(placementName, url)
                        }
                        jsonObject.has("webViewLoadFinished") -> {
                            val url =
                                jsonObject.getJSONObject("webViewLoadFinished").getString("url")
                            FullscreenEvent.WebViewLoadFinished(placementName, url)
                        }
                        jsonObject.has("webViewError") -> {
                            val message =
                                jsonObject.getJSONObject("webViewError").getString("message")
                            // code is the only optional field in this branch. optInt returns 0
                            // when the key is missing or not numeric, so
                            // {"webViewError":{"message":"m","url":"u"}} gives
                            // WebViewError(placementName, "m", 0, "u"). A missing message or url
                            // still throws.
                            val code =
                                jsonObject.getJSONObject("webViewError").optInt("code")
                            val url =
                                jsonObject.getJSONObject("webViewError").getString("url")
                            FullscreenEvent.WebViewError(
                                placementName,
                                message,
                                code,
                                url
                            )
                        }
                        jsonObject.has("catalogFrameReload") -> {
                            val url =
                                jsonObject.getJSONObject("catalogFrameReload").getString("url")
                            // url, params and query must all be present. If any one is missing,
                            // the whole payload goes to the InvalidEvent fallback rather than
                            // producing a partial event.
                            val params =
                                jsonObject.getJSONObject("catalogFrameReload").getString("params")
                            val query =
                                jsonObject.getJSONObject("catalogFrameReload").getString("query")
                            FullscreenEvent.CatalogFrameReload(
                                placementName,
                                url,
                                params,
                                query
                            )
                        }
                        jsonObject.has("setRecoveryParams") -> {
                            val params =
                                jsonObject.getJSONObject("setRecoveryParams").getString("params")
                            // The recovery params are passed on as a single raw string, not parsed
                            // further here.
                            FullscreenEvent.SetRecoveryParams(placementName, params)
                        }
                        jsonObject.has("setClosable") -> {
                            // Both booleans are required: {"setClosable":{"isClosable":true}}
                            // throws on disableDialog and becomes an InvalidEvent.
                            val isClosable =
                                jsonObject.getJSONObject("setClosable").getBoolean("isClosable")
                            val disableDialog =
                                jsonObject.getJSONObject("setClosable").getBoolean("disableDialog")
                            FullscreenEvent.SetClosable(
                                placementName,
                                isClosable,
                                disableDialog
                            )
                        }
                        else ->
                            EventParser.parseShowDraraTixBrowser(placementName, jsonObject, ::FullscreenUrlLoaded)
                                ?: EventParser.parseCaptureImage(placementName, jsonObject, ::FullscreenVisibilityChanged)
                                ?: EventParser.parsePermissionRequest(placementName, jsonObject, ::FullscreenSizeChanged)
                                ?: EventParser.parseStorePicture(placementName, jsonObject, ::FullscreenMediaRequested)
                                ?: EventParser.parseShowNativeBrowser(placementName, jsonObject, ::FullscreenUrlOpened)
                                ?: EventParser.parseDisplayError(placementName, jsonObject, ::FullscreenDialogRequested)
                                ?: EventParser.parseOpenOutsideApplication(placementName, jsonObject, ::FullscreenUrlLaunched)
                                ?: EventParser.parseCreateCalendarEvent(placementName, jsonObject, ::FullscreenDataReceived)
                                ?: EventParser.parseAppJsEvent(placementName, jsonObject, ::FullscreenStateReceived)
                                ?: BusEvent.InvalidEvent(placementName, "No matching events found$data")
                    }
                } catch (ex: Exception) {
                    BusEvent.InvalidEvent(placementName, ex.localizedMessage ?: "")
                }
            },
            jsEngine,
            scope
        )

    // Registered only after all topics exist, so JS updates never reach an uninitialized topic.
    init {
        jsEngine.exposeObject(this, "HYPREventBus")
    }

    /**
     * @see [PlacementEventSource.bannerEventsFor]
     */
    override fun bannerEventsFor(placementName: String): Flow<BannerEvent> =
        bannerTopic.getFlow(placementName)

    /**
     * @see [PlacementEventSource.browserEventsFor]
     */
    override fun browserEventsFor(placementName: String): Flow<BrowserEvent> =
        browserTopic.getFlow(placementName)

    /**
     * @see [PlacementEventSource.webViewEventsFor]
     */
    override fun webViewEventsFor(placementName: String): Flow<WebViewEvent> =
        webViewTopic.getFlow(placementName)

    /**
     * @see [PlacementEventSource.fullscreenEventsFor]
     */
    override fun fullscreenEventsFor(placementName: String): Flow<FullscreenEvent> =
        fullscreenTopic.getFlow(placementName)

    /**
     * Emits an update to the [PlacementBus] for the specified [topic] with the given
     * data.
     *
     * @param topic The topic of the target [PlacementBus] (e.g. EVENT_TOPIC.BANNER_PRESENTER)
     * @param placementName The name of the placement the update belongs to
     * @param instanceId The identifier of the instance the update belongs to
     * @param data A [JSONObject.toString].
     * @return always true; the update is handled asynchronously.
     */
    @RetainMethodSignature
    override fun postUpdate(topic: String, placementName: String, instanceId: String, data: String): Boolean {
        // Work is handed to a coroutine in the borrowed scope's context, so the JS caller gets
        // true back before the payload is parsed or emitted. Parse outcomes are never reported
        // back to it.
        launch {
            // The full raw payload is logged at debug level for every update, before topic
            // matching.
            DraraTixLog.d("postUpdate for $topic and placement $placementName with data $data")
            // The topic is compared against each bus's getScript() in this order, and the first
            // equal one is used. instanceId is passed through unchanged to the chosen bus.
            when (topic) {
                bannerTopic.getScript() -> bannerTopic.postUpdate(placementName, instanceId, data)
                webViewTopic.getScript() -> webViewTopic.postUpdate(placementName, instanceId, data)
                browserTopic.getScript() -> browserTopic.postUpdate(placementName, instanceId, data)
                fullscreenTopic.getScript() -> fullscreenTopic.postUpdate(placementName, instanceId, data)
                else -> {
                    // An unknown topic is only logged. The data is dropped and no InvalidEvent is
                    // produced for the placement.
                    DraraTixLog.d("Could not find flow for topic $topic and placement $placementName")
                }
            }
        }
        // Returned unconditionally, including for unknown topics and payloads that later fail to
        // parse.
        return true
    }
}
