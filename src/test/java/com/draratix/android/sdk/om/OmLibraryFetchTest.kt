/*
 * Runs the OM SDK script fetch of DefaultOpenMeasurementController against a local HTTP server and
 * checks the on-disk cache. fetch builds a fresh controller for a given file name, runs
 * InitializeContinuation to completion and returns the script the controller ended with. The
 * server counts requests and answers with whatever status the test sets, so a case can tell a
 * download apart from a cache read.
 */
package com.draratix.android.sdk.om

import android.app.Application
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.network.NetworkController
import com.iab.omid.library.jungroup.adsession.Partner
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OmLibraryFetchTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Status that every response uses; a test may change it before fetching.
     */
    private var status = 200
    private var requests = 0
    /**
     * Port 0 lets the system pick a free port, which fetch reads back through server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/lib/") { exchange ->
            requests++
            val body = "var omid=1;".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun fetch(name: String): String? {
        val controller = DefaultOpenMeasurementController(
            Partner.createPartner("p", "1"), NetworkController(), ThreadAssert(),
            "http://127.0.0.1:${server.address.port}/lib/$name", context, CoroutineScope(Job()), Dispatchers.IO
        )
        // runBlocking waits for the initialize step to finish before omSdkJs is read.
        runBlocking { InitializeContinuation(controller)() }
        return controller.omSdkJs
    }

    /**
     * Where the downloaded script is expected to be cached under the app's cache directory.
     */
    private fun cached(name: String) = File(context.cacheDir, "draratix_omsdk/$name")

    @Test
    fun downloadsOnceThenReadsTheCache() {
        assertEquals("var omid=1;", fetch("omsdk-v1.js"))
        assertTrue(cached("omsdk-v1.js").exists())
        assertEquals("var omid=1;", fetch("omsdk-v1.js"))
        // The second fetch comes from a new controller yet is served from the cache, so the count
        // stays at one request.
        assertEquals(1, requests)
        // a new name is downloaded and replaces the old file
        fetch("omsdk-v2.js")
        assertEquals(2, requests)
        assertFalse(cached("omsdk-v1.js").exists())
    }

    @Test
    fun failedDownloadCachesNothing() {
        status = 500
        // A 500 response leaves omSdkJs null and writes no file.
        assertNull(fetch("omsdk-v1.js"))
        assertFalse(cached("omsdk-v1.js").exists())
    }
}
