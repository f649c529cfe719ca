/*
 * Checks under Robolectric that the main dispatcher runs a coroutine's block and its resumption
 * after a delay on the main looper, and only once that looper is idled. Its immediate variant
 * skips dispatch. The handler factory marks messages asynchronous only when asked to. Robolectric
 * keeps the main looper paused, so each step moves virtual time forward by a set amount and checks
 * what has run so far.
 */
package app.dispatch

import android.app.Application
import android.os.Looper
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainDispatchersTest {
    @Test
    fun mainDispatcherRunsBlocksAndDelaysOnTheMainLooper() {
        val main = MainDispatchers.mainDispatcher!!
        val steps = mutableListOf<String>()
        // launch only queues the block, so nothing runs until the main looper is idled below.
        CoroutineScope(main).launch {
            steps += "block on main: " + (Looper.myLooper() == Looper.getMainLooper())
            delay(1000)
            steps += "delay on main: " + (Looper.myLooper() == Looper.getMainLooper())
        }
        assertEquals(listOf<String>(), steps)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("block on main: true"), steps)
        // 999 ms of virtual time leaves the 1000 ms delay pending. The next 1 ms brings the total
        // to 1000 and resumes the block.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertEquals(1, steps.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf("block on main: true", "delay on main: true"), steps)

        // The plain dispatcher asks for a dispatch even when it is already on the main thread,
        // while immediate runs the work in place.
        assertTrue(main.isDispatchNeeded(EmptyCoroutineContext))
        assertFalse(main.immediate.isDispatchNeeded(EmptyCoroutineContext))
    }

    @Test
    fun createHandlerIsAsyncOnlyWhenAsked() {
        val async = MainDispatchers.createHandler(Looper.getMainLooper(), true)
        assertEquals(Looper.getMainLooper(), async.looper)
        // The flag is read after sending, so it shows what the handler set on the message when it
        // enqueued it.
        assertTrue(async.obtainMessage().apply { async.sendMessage(this) }.isAsynchronous)
        val plain = MainDispatchers.createHandler(Looper.getMainLooper(), false)
        assertFalse(plain.obtainMessage().apply { plain.sendMessage(this) }.isAsynchronous)
    }
}
