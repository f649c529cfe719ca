/*
 * Checks that the filtered collector gives its listener only the events for its identifier until
 * stop is called, and that a second stop does nothing more. It also checks that, with a null
 * identifier, only events whose identifier is empty or all spaces reach the listener.
 */
package com.draratix.android.sdk.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FilteredEventCollectorTest {
    private val flow = MutableSharedFlow<BusEvent>()
    private val received = mutableListOf<String>()
    /**
     * Unconfined: each emit hands its event to the collector before it returns, so received is
     * complete as soon as emit finishes.
     */
    private val collector = FilteredCollectorFactory.create(flow, CoroutineScope(Dispatchers.Unconfined))

    private fun emit(vararg ids: String) = runBlocking { ids.forEach { flow.emit(BusEvent(it)) } }

    @Test
    fun passesItsIdentifiersEventsUntilStopped() {
        collector.startCollecting({ received += it.identifier }, "i1")
        emit("i1", "i2", "i1")
        collector.stop()
        // The i1 event after stop is not received, and the second stop completes without an
        // exception.
        emit("i1")
        collector.stop()
        assertEquals(listOf("i1", "i1"), received)
    }

    @Test
    fun blankIdentifiersPassToEveryListener() {
        collector.startCollecting({ received += it.identifier }, null)
        // With a null identifier, i1 is dropped, while the empty and all-space identifiers pass.
        emit("i1", "", "  ")
        assertEquals(listOf("", "  "), received)
    }
}
