package com.draratix.android.sdk.core.js

/**
 * Evaluates JavaScript in a single context; script errors go to the [JavaScriptErrorListener]s.
 */
internal interface JsEngine {
    suspend fun loadSharedJS(script: String): Boolean

    fun addListener(listener: JavaScriptErrorListener)

    fun removeListener(listener: JavaScriptErrorListener)

    suspend fun evaluate(script: String)

    /**
     * The result is Any?, so callers must check its runtime type.
     */
    suspend fun evaluateForResponse(script: String): Any?

    fun isSupported(): Boolean

    /**
     * Makes [obj] reachable from JS under the global [name].
     */
    fun exposeObject(obj: Any, name: String)

    /**
     * The only evaluation that does not suspend. It runs on the caller's thread.
     */
    fun evaluateScript(script: String): Any?

    fun close()
}
