/*
 * Fetches a URL with HttpURLConnection and turns the outcome into a NetworkResult: the body on a
 * 2xx status, otherwise the status code or the exception text.
 */
package com.draratix.android.sdk.network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Plain HTTP requests. Blocking: callers run it on an io dispatcher.
 */
class NetworkController {

    fun getRequest(url: String): NetworkResult = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Reading responseCode sends the request. A 404, for example, gives
            // FailureResult("HTTP 404").
            if (connection.responseCode in 200..299) {
                NetworkResult.SuccessResult(connection.inputStream.bufferedReader().use { it.readText() })
            } else {
                NetworkResult.FailureResult("HTTP ${connection.responseCode}")
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        // MalformedURLException is an IOException, so it lands here too; other exceptions pass
        // through.
        NetworkResult.FailureResult(e.toString())
    }
}
