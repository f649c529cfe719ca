package com.draratix.android.sdk.assert_

import android.os.Looper

class ThreadAssert {
    /** Throws IllegalStateException when called off the main thread. */
    fun runningOnMainThread() {
        // myLooper() is null on threads with no Looper, and that also fails the check.
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not running on the main thread" }
    }
}
