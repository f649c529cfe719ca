package com.draratix.android.sdk.core.js

/**
 * Told the text of each JavaScript error the [JsEngine] meets.
 */
fun interface JavaScriptErrorListener {
    /**
     * A fun interface, so a lambda can be passed to JsEngine.addListener.
     */
    fun onError(error: String)
}
