/*
 * 48 hours adds 48 × 3,600,000 = 172,800,000 ms. isBetween is strict, so both the start and the
 * end fall outside the window.
 */
package app.util

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateUtilsTest {
    @Test
    fun saleWindowEndsAreOutsideAndHoursRollOverDays() {
        val start = Date(1_000_000L)
        val end = DateUtils.addHours(start, 48)
        assertEquals(1_000_000L + 48 * 3_600_000L, end.time)
        assertTrue(DateUtils.isBetween(Date(start.time + 1), start, end))
        assertFalse(DateUtils.isBetween(start, start, end))
        assertFalse(DateUtils.isBetween(end, start, end))
    }
}
