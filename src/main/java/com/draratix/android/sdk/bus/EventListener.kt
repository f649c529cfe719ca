package com.draratix.android.sdk.bus

/**
 * Receives the events of an [EventCollector].
 */
fun interface EventListener<T> {
    /**
     * A fun interface, so a Kotlin lambda can be passed as a listener.
     */
    fun onEvent(event: T)
}
