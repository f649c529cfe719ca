package com.draratix.android.sdk.bus

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * This class utilizes the incoming data stream [flow] to filter out all events coming from different
 * placements.
 *
 * Any [BusEvent] got from this collector will be only associated with its `identifier` field matching
 * the given identifier, or with a blank `identifier`.
 *
 * Any changes to the consumer should be communicated by [PlacementBus]'s [postUpdate] method.
 */
internal class FilteredEventCollector<T : BusEvent>(
    private val flow: SharedFlow<T>,
    private val scope: CoroutineScope
) : EventCollector<T>, CoroutineScope {
    /**
     * Only the latest job is kept; a second startCollecting without stop leaves the earlier
     * collection running.
     */
    private var collectJob: Job? = null


    override fun startCollecting(eventListener: EventListener<T>, identifier: String?) {
        // SharedFlow collection never completes, so this job ends only on cancel or scope
        // cancellation.
        collectJob = launch {
            flow.collect { event ->
                if (event.identifier.isBlank() || event.identifier == identifier) {
                    // An event passes when its identifier is blank or equals the given
                    // identifier; a null identifier matches only blank identifiers.
                    eventListener.onEvent(event)
                }
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    /**
     * Cancel the [collectJob] and clear it.
     */
    override fun stop() {
        // Calling stop twice, or before startCollecting, does nothing.
        collectJob?.cancel()
        collectJob = null
    }
}
