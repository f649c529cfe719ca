package com.draratix.android.sdk.network

sealed class NetworkResult {
    /**
     * body holds the whole response text, read into memory at once.
     */
    data class SuccessResult(val body: String) : NetworkResult()

    /** A non-2xx answer or an I/O error. */
    data class FailureResult(val reason: String) : NetworkResult()
}
