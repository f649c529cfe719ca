package app.dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Runs coroutines on the looper of [handler]. The [immediate] instance skips the dispatch when the
 * caller is already on that looper.
 */
internal class AndroidHandlerDispatcher(
    private val handler: Handler,
    private val invokeImmediately: Boolean = false
) : HandlerDispatcherBase() {

    /**
     * Built once, eagerly. The immediate instance returns itself, so the chain stops after one
     * step.
     */
    override val immediate: AndroidHandlerDispatcher =
        if (invokeImmediately) this else AndroidHandlerDispatcher(handler, true)

    /**
     * The plain instance always posts. The immediate one posts only when the caller is not on the
     * handler's looper.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // post returns false once the looper is quitting.
        if (!handler.post(block)) {
            cancelOnRejection(context, block)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        // The resume already runs on the handler's thread, so it resumes without posting again.
        val resume = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        // Capped so that uptimeMillis() + delay cannot overflow.
        if (handler.postDelayed(resume, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))) {
            // A cancelled delay removes its Runnable, so nothing stays queued to resume a dead
            // continuation.
            continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
        } else {
            cancelOnRejection(continuation.context, resume)
        }
    }

    /**
     * The looper has quit: the coroutine is cancelled and the block still runs elsewhere, as the
     * dispatch contract requires.
     */
    private fun cancelOnRejection(context: CoroutineContext, block: Runnable) {
        context.cancel(CancellationException("The handler of $this was closed; the task was rejected"))
        // Running the block on IO lets the cancelled coroutine still run its cancellation.
        Dispatchers.IO.dispatch(context, block)
    }
}
