package com.draratix.android.sdk.bus

/**
 * Passes the events meant for an identifier to an [EventListener] until [stop].
 */
internal interface EventCollector<T> {
    /**
     * identifier may be null. Which events that matches is left to the implementation.
     */
    fun startCollecting(eventListener: EventListener<T>, identifier: String?)

    fun stop()
}
