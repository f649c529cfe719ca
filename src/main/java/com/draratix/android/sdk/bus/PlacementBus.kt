package com.draratix.android.sdk.bus

import com.draratix.android.sdk.core.js.JsEngine
import com.draratix.android.sdk.utility.DraraTixLog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * A class whose role is routing all incoming events from JS to the relevant subscribers.
 *
 * Internally, the incoming JS events get parsed into a generic [BusEvent] object
 * and forwarded to a flow with associated [placementName].
 *
 * The flow will automatically drop any events which produce an
 * [BusEvent.InvalidEvent].
 *
 * Consumers may get the flow of [BusEvent]s for a given [placementName] through [getFlow].
 */
internal class PlacementBus<T>(
    private val script: String,
    private val factoryMethod: (placementName: String, data: String) -> BusEvent,
    jsEngine: JsEngine,
    private val scope: CoroutineScope
) : CoroutineScope {

    /**
     * Shares the owner's scope, so cancelling that scope cancels every pending postUpdate.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Lazily retrieve the script associated with [jsEngine]. If [jsEngine] is
     * undeclared in [script] this will throw a [NullPointerException].
     */
    private val scriptLazy: Lazy<String> = lazy {
        // The cast throws if the script evaluates to something other than a string; evaluation
        // runs once, on the first getScript call.
        jsEngine.evaluateScript(script) as String
    }


    /**
     * The map is unsynchronized, so getFlow and postUpdate assume calls from a single thread.
     */
    private val flows = mutableMapOf<String, MutableSharedFlow<BusEvent>>()

    /**
     * Convenience function for accessing the script in each JS engine.
     */
    fun getScript(): String = scriptLazy.value

    /**
     * Get a [SharedFlow] for a given [placementName].
     *
     * If one does not exist yet, create a new flow and save it.
     */
    fun getFlow(placementName: String): SharedFlow<T> {
        // A default MutableSharedFlow has no replay and no buffer, so events emitted before a
        // subscriber arrives are lost.
        return (flows[placementName] ?: MutableSharedFlow<BusEvent>().also {
            flows[placementName] = it
        }) as SharedFlow<T>
    }

    /**
     * Given a payload of [placementName], [identifier], and [data], post an update to
     * the streams.
     *
     * This [data] string will be transformed using the provided [factoryMethod] into a
     * [BusEvent].
     */
    fun postUpdate(placementName: String, identifier: String, data: String) {
        // The cast holds because every flow in the map is created as a MutableSharedFlow.
        val flow = getFlow(placementName) as MutableSharedFlow<BusEvent>

        // Parsing and emitting run in a new coroutine, so callers never block, and ordering
        // between successive posts is not guaranteed.
        launch {
            val parsed = factoryMethod(identifier, data)
            // Invalid events are only logged and never reach subscribers.
            if (parsed is BusEvent.InvalidEvent) {
                DraraTixLog.d(
                    """
                Unknown parsing event:
                  identifier: $identifier
                  data:  $data
                  message:  ${parsed.error}
              """
                )
            } else {
                // emit suspends until every current subscriber has received the event.
                flow.emit(parsed)
            }
        }
    }
}
