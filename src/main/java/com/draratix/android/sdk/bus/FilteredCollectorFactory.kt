package com.draratix.android.sdk.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

internal object FilteredCollectorFactory {
    /**
     * create an instance of [FilteredEventCollector] using the provided [flow] and [scope].
     */
    @JvmStatic
    fun <T : BusEvent> create(flow: SharedFlow<T>, scope: CoroutineScope): FilteredEventCollector<T> {
        // Each call returns a new, independent collector over the same flow, so several collectors
        // may share one flow.
        return FilteredEventCollector(flow, scope)
    }
}
