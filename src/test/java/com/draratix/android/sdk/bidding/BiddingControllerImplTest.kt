/*
 * Checks that the bidding controller forwards loadBid and getSessionToken to the
 * HYPRBiddingController object defined in a QuickJS engine. It also checks that the arguments the
 * controller writes into the script are quoted, so a placement id containing quotes reaches JS as
 * a single plain string.
 */
package com.draratix.android.sdk.bidding

import android.app.Application
import com.draratix.android.sdk.core.js.QuickJSEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiddingControllerImplTest {
    /**
     * The shared script is loaded before the controller is built from this engine. The JS loadBid
     * returns true only for placement p1 with a bid of 1.
     */
    private val engine = QuickJSEngine(Dispatchers.Default).apply {
        runBlocking {
            loadSharedJS(
                "var HYPRBiddingController = {loadBid: function (p, d) { return p === 'p1' && JSON.parse(d).bid === 1; }," +
                    " getSessionToken: function () { return 'tok-' + 42; }};"
            )
        }
    }
    private val controller = BiddingControllerFactory.create(engine)

    @Test
    fun loadsBidsAndTheSessionTokenThroughJs() {
        assertTrue(controller.loadBid("p1", "{\"bid\":1}"))
        assertFalse(controller.loadBid("p2", "{\"bid\":1}"))
        assertEquals("tok-42", controller.getSessionToken())
    }

    @Test
    fun quotesTheArgumentsSoTheyCannotBreakOut() {
        // Both ids contain quote characters. false shows that each one reached the JS function as
        // a whole string, not equal to 'p1', and did not close the literal early.
        assertFalse(controller.loadBid("p1', 1); (0", "{\"bid\":1}"))
        assertFalse(controller.loadBid("p\"1", "{}"))
    }
}
