/*
 * Checks that a view-id cache gives each string key one positive generated id and returns that id
 * again for the same key, gives -1 for null, and that a cache from another get generates its own
 * ids.
 */
package app.factory

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewIdCacheTest {
    @Test
    fun eachKeyKeepsOneGeneratedIdAndNullGivesMinusOne() {
        val cache = ViewIdCacheFactory.getInstance().get()
        val a = cache.getViewId("a")
        assertTrue(a > 0)
        assertEquals(a, cache.getViewId("a"))
        assertNotEquals(a, cache.getViewId("b"))
        assertEquals(-1, cache.getViewId(null))
        // The second cache does not share the first cache's ids, so "a" gets a different id there.
        assertNotEquals(a, ViewIdCacheFactory.getInstance().get().getViewId("a"))
    }
}
