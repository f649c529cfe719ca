/*
 * Checks the generated provider-based factories. get builds a new product by calling each provider
 * once, from left to right, and passes the results to the constructor in parameter order. A
 * provider that throws stops the build, so later providers are never asked, and a null from
 * FlagFactory's provider fails with NullPointerException. TaskFactory.getInstance returns one
 * shared factory, yet its get still makes a new Task on each call.
 */
package app.factory

import auth.AuthBackend
import event.EventParser
import io.ChannelCallback
import io.ChannelReader
import io.ChannelWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import provider.*
import storage.Tracker

class FactoriesTest {
    /**
     * Each dependency is a distinct anonymous object, so assertEquals on the lists compares
     * identities, and any swapped constructor argument would show up.
     */
    private val callback = object : ChannelCallback {}
    private val writer = object : ChannelWriter {}
    private val reader = object : ChannelReader {}
    private val connector = object : Connector {}

    @Test
    fun getBuildsANewProductFromItsProvidersInOrder() {
        val factory = ChannelFactory.create({ callback }, { writer }, { reader }, { connector })
        val adapter = factory.get()
        assertEquals(listOf(callback, writer, reader, connector),
            listOf(adapter.callback, adapter.writer, adapter.reader, adapter.connector))
        // A second get builds another Adapter instead of returning the first.
        assertNotSame(adapter, factory.get())

        val task = Task(); val settings = object : Settings {}; val network = object : Network {}
        val storage = object : Storage {}; val clock = object : Clock {}; val log = object : Logger {}
        val sink = object : Sink {}; val tracker = object : Tracker {}; val session = object : SessionStore {}
        val parser = object : EventParser {}; val codec = object : Codec {}; val build = object : BuildInfo {}
        val reporter = object : Reporter {}; val dispatcher = object : Dispatcher {}
        val registry = object : Registry {}; val backend = object : AuthBackend {}
        // Sixteen providers, one per Config field. The Task from the first provider ends up in the
        // options field, so the list below reads it under that name.
        val config = ConfigFactory.create({ task }, { settings }, { network }, { storage }, { clock }, { log },
            { sink }, { tracker }, { session }, { parser }, { codec }, { build }, { reporter }, { dispatcher },
            { registry }, { backend }).get()
        assertEquals(listOf(task, settings, network, storage, clock, log, sink, tracker, session, parser, codec,
            build, reporter, dispatcher, registry, backend), with(config) {
            listOf(options, settings, network, storage, clock, log, sink, tracker, session, parser, codec, build,
                reporter, dispatcher, registry, backend)
        })
    }

    @Test
    fun providersAreAskedLeftToRightAndNoneAfterOneThrows() {
        val asked = mutableListOf<String>()
        // Each provider records its name before it returns, so asked shows the order in which the
        // factory called them.
        ChannelFactory.create({ asked += "callback"; callback }, { asked += "writer"; writer },
            { asked += "reader"; reader }, { asked += "connector"; connector }).get()
        assertEquals(listOf("callback", "writer", "reader", "connector"), asked)

        asked.clear()
        // The writer provider throws. The reader and connector providers come after it and stay
        // unasked, which leaves only "callback" in the list.
        val failing = ChannelFactory.create({ asked += "callback"; callback }, { throw IllegalStateException() },
            { asked += "reader"; reader }, { asked += "connector"; connector })
        assertThrows(IllegalStateException::class.java) { failing.get() }
        assertEquals(listOf("callback"), asked)
        // A null Boolean is unboxed for the Flag.
        assertThrows(NullPointerException::class.java) { FlagFactory.create { null }.get() }
    }

    @Test
    fun getInstanceIsOneSharedFactoryThatMakesANewProductEachTime() {
        // Both calls give the same factory object, but each get returns a different Task.
        assertSame(TaskFactory.getInstance(), TaskFactory.getInstance())
        assertNotSame(TaskFactory.getInstance().get(), TaskFactory.getInstance().get())
    }
}
