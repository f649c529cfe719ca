/*
 * Runs JavaScript in one QuackContext created with the engine; if creation throws, the context
 * stays null and each call degrades to false, null or a no-op. Suspend methods switch to the
 * injected dispatcher before touching the context, while evaluateScript and exposeObject run on
 * the caller's thread. Script exceptions are logged and passed as text to every registered
 * JavaScriptErrorListener instead of being rethrown. close releases the context.
 */
package com.draratix.android.sdk.core.js

import com.draratix.android.sdk.analytics.Analytics
import com.draratix.android.sdk.utility.DraraTixLog
import com.koushikdutta.quack.QuackContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class QuickJSEngine(private val dispatcher: CoroutineDispatcher) : JsEngine {
    private var analytics: Analytics? = null
    /**
     * Catches Error rather than Exception, so a failed creation leaves a null context instead of
     * failing construction.
     */
    private var quackContext: QuackContext? = try {
        QuackContext.create()
    } catch (e: Error) {
        DraraTixLog.e("Error creating context: $e")
        null
    }
    /**
     * Listeners are notified in registration order; adding the same listener twice makes it
     * receive each error twice.
     */
    private val listeners: MutableList<JavaScriptErrorListener> = mutableListOf()

    /**
     * Returns true only when the script runs without throwing; a missing context returns false
     * without notifying listeners, while a script failure notifies them.
     */
    override suspend fun loadSharedJS(script: String): Boolean {
        return withContext(dispatcher) {
            val context = quackContext
            return@withContext if (context != null) {
                try {
                    context.evaluate(script)
                    true
                } catch (e: Exception) {
                    DraraTixLog.e("Error loading shared code")
                    listeners.forEach {
                        // Listeners get the localized message, or a fallback string when the
                        // exception has none.
                        it.onError(e.localizedMessage ?: e.stackTrace.toString())
                    }
                    false
                }
            } else {
                DraraTixLog.e("There was an error creating the JS Interpreter")
                false
            }
        }
    }

    override fun addListener(listener: JavaScriptErrorListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: JavaScriptErrorListener) {
        listeners.remove(listener)
    }

    /**
     * The evaluation result is discarded, and a null context is a silent no-op here, unlike
     * loadSharedJS, which logs it.
     */
    override suspend fun evaluate(script: String) {
        withContext(dispatcher) {
            DraraTixLog.d("Evaluating $script")
            try {
                quackContext?.evaluate(script)
            } catch (e: Exception) {
                DraraTixLog.e("Exception  $e")
                listeners.forEach {
                    it.onError(e.localizedMessage ?: e.stackTrace.toString())
                }
            }
        }
    }

    /**
     * Yields null both on failure and when the context is missing, so callers cannot tell these
     * apart from a script that evaluates to null.
     */
    override suspend fun evaluateForResponse(script: String): Any? {
        return withContext(dispatcher) {
            DraraTixLog.d("Evaluating $script")
            try {
                quackContext?.evaluate(script)
            } catch (e: Exception) {
                DraraTixLog.e("Evaluate $script failed with exception $e", e)
                listeners.forEach {
                    it.onError(e.localizedMessage ?: e.stackTrace.toString())
                }
                null
            }
        }
    }

    fun setAnalytics(analytics: Analytics) {
        this.analytics = analytics
    }

    /**
     * Reports false regardless of whether the context was created.
     */
    override fun isSupported(): Boolean = false

    /**
     * Registers obj as a global property under name; without a context nothing happens.
     */
    override fun exposeObject(obj: Any, name: String) {
        quackContext?.globalObject?.set(name, obj)
    }

    /**
     * Blocking variant: it evaluates on the calling thread instead of the dispatcher.
     */
    override fun evaluateScript(script: String): Any? {
        DraraTixLog.d("Evaluating script $script")
        return try {
            quackContext?.evaluate(script)
        } catch (e: Exception) {
            DraraTixLog.e("Evaluate $script failed with exception $e", e)
            listeners.forEach {
                it.onError(e.localizedMessage ?: e.stackTrace.toString())
            }
            null
        }
    }

    override fun close() {
        quackContext?.close()
    }

}
