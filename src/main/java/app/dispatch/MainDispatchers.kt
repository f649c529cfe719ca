/*
 * Builds the main-looper dispatcher and creates handlers, asynchronous when requested and the
 * platform allows, else ordinary ones.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Suppress("unused", "DEPRECATION")
internal object MainDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val mainDispatcher: HandlerDispatcherBase? = try {
        // Any Throwable during creation leaves mainDispatcher null rather than failing object
        // initialization.
        AndroidHandlerDispatcher(createHandler(Looper.getMainLooper(), true))
    } catch (ignore: Throwable) {
        null
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, Handler.createAsync is invoked reflectively.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else if (async) {
            try {
                // Earlier versions try the hidden (Looper, Callback, Boolean) constructor; without
                // it, a plain handler results.
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java,
                    Boolean::class.java).newInstance(looper, null, true)
            } catch (ignore: NoSuchMethodException) {
                Handler(looper)
            }
        } else {
            Handler(looper)
        }
    }

}
