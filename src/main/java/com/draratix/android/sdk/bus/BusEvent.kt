package com.draratix.android.sdk.bus

/**
 * A base event class which guarantees the existence of an identifier field.
 *
 * The identifier field is used by the [FilteredEventCollector] to route any JS events to
 * the correct subscribers.
 *
 * Any invalid or unable to parse events are expected to be coerced into an [InvalidEvent]
 */
open class BusEvent(val identifier: String) {
    /**
     * An event class which gets produced when the event stream is
     * unable to parse an incoming event.
     */
    data class InvalidEvent(val id: String, val error: String) : BusEvent(id)
}
