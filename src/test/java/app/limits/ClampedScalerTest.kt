/*
 * Checks that the scale is 10 for counts of 2 and above, rises by one for each step below 2 (0
 * gives 12, -1 gives 13), and stops at 19.
 */
package app.limits

import org.junit.Assert.assertEquals
import org.junit.Test

class ClampedScalerTest {
    @Test
    fun scaleRisesBelowACountOfTwoUpToTheCap() {
        val scaler = ClampedScaler()
        val counts = listOf(5, 2, 1, 0, -1, -7, -8, -1000)
        assertEquals(listOf(10, 10, 11, 12, 13, 19, 19, 19), counts.map { count -> scaler.scale { count } })
    }
}
