package com.draratix.android.sdk.om

import android.content.Context
import com.draratix.android.sdk.network.NetworkResult
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.withContext

/**
 * Check for a cached OM library, if one does not exist, make an outgoing network
 * request to fetch from the web and put into storage.
 */
class FetchOmSdkJsLibraryContinuation(
    private val url: String,
    private val controller: DefaultOpenMeasurementController,
    private val context: Context
) {

    suspend operator fun invoke(): String? {
        // The cache file is named after the last path segment only, e.g. "a/b/omsdk.js" gives
        // "omsdk.js", so two URLs ending in the same name share one cached copy.
        val fileName = url.substringAfterLast("/")
        val omFile = withContext(controller.ioDispatcher) {
            OpenFileContinuation(context, fileName).invoke()
        }
        // A cached copy is returned as is, with no freshness check. Only a change of file name
        // makes it download again.
        return if (omFile.exists()) {
            // File exists in the cache, just read it from disk
            omFile.readText()
        } else {
            // File does not exist in cache, make a request
            val networkResult = controller.networkController.getRequest(url)
            if (networkResult is NetworkResult.SuccessResult) {
                val responseBody = networkResult.body
                // Now we have the file, store it as a local cache so we don't request it again
                withContext(controller.ioDispatcher) {
                    PutFileToDiskContinuation(context, fileName, responseBody).invoke()
                }
                responseBody
            } else {
                // Nothing is written on failure, so the next call tries the network again. Null is
                // returned for every non-success result.
                DraraTixLog.e("Error with network call to fetch OM SDK js library. $url")
                null
            }
        }
    }
}
