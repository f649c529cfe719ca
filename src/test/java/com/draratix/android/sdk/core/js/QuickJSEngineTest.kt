/*
 * Checks that a QuickJS engine keeps one JS context across loadSharedJS, evaluate and the calls
 * that return a result, and that scripts can call an exposed Kotlin object. After close,
 * evaluation returns null. Script errors go to registered listeners as messages and become false
 * or null results instead of exceptions.
 */
package com.draratix.android.sdk.core.js

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickJSEngineTest {
    class Pinger {
        fun ping(s: String) = "pong:$s"
    }

    private val engine = QuickJSEngine(Dispatchers.Default)

    @Test
    fun evaluatesSharedJsAndExposedObjectsInOneContext() = runBlocking {
        assertTrue(engine.loadSharedJS("var x = 40;"))
        engine.evaluate("x = x + 1;")
        // x was 40 and evaluate made it 41, so x + 1 is 42. Reading the result through Number
        // accepts any boxed numeric type.
        assertEquals(42, (engine.evaluateForResponse("x + 1") as Number).toInt())
        // Exposed under the name k, so scripts call ping as k.ping.
        engine.exposeObject(Pinger(), "k")
        assertEquals("pong:a", engine.evaluateScript("k.ping('a')"))
        engine.close()
        // After close, evaluateScript returns null instead of throwing.
        assertNull(engine.evaluateScript("x"))
    }

    @Test
    fun scriptErrorsReachListenersAndAreNotThrown() = runBlocking {
        val errors = mutableListOf<String>()
        val listener = JavaScriptErrorListener { errors += it }
        engine.addListener(listener)
        assertFalse(engine.loadSharedJS("foo("))
        engine.evaluate("throw new Error('boom')")
        assertNull(engine.evaluateForResponse("missing.name"))
        // One message each for the syntax error, the thrown Error and the missing reference, in
        // that order.
        assertEquals(3, errors.size)
        assertTrue(errors[0].isNotEmpty() && "boom" in errors[1] && "missing" in errors[2])
        engine.removeListener(listener)
        // Once removed, the listener gets no more messages, so the count stays at 3.
        assertNull(engine.evaluateScript("missing()"))
        assertEquals(3, errors.size)
    }
}
