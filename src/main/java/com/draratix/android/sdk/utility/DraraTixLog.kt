package com.draratix.android.sdk.utility

import android.util.Log

/** The SDK's log: every message goes to Android's log under one tag. */
internal object DraraTixLog {
    /**
     * One tag, so filtering on DraraTix shows every SDK message.
     */
    private const val TAG = "DraraTix"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(msg: String, t: Throwable) {
        Log.e(TAG, msg, t)
    }
}
