/*
 * Checks the list-row time label in three ranges: a time today prints as hour:minute, another day
 * this year as month/day, and a date a year back starts with that year and a slash. The default
 * locale is pinned to US for the check and restored afterwards, even if an assertion fails.
 */
package app.format

import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class DateFormatterTest {
    /**
     * Builds a local-time instant from year, day of year, hour and minute; clear() zeroes every
     * other field, including seconds and milliseconds.
     */
    private fun at(year: Int, dayOfYear: Int, hour: Int, minute: Int): Long =
        Calendar.getInstance().apply {
            clear()
            set(Calendar.YEAR, year)
            set(Calendar.DAY_OF_YEAR, dayOfYear)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }.timeInMillis

    @Test
    fun listRowLabelIsTimeTodayDayThisYearAndFullDateBefore() {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try { check() } finally { Locale.setDefault(saved) }
    }

    private fun check() {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val today = now.get(Calendar.DAY_OF_YEAR)
        // Day 1 is January 1, and January 2 is used when today is January 1, so the other day is
        // always in this year and never today.
        val otherDay = if (today == 1) 2 else 1
        val otherDate = Calendar.getInstance().apply { timeInMillis = at(year, otherDay, 9, 5) }

        assertEquals("07:03", DateFormatter.formatTimestamp(at(year, today, 7, 3)))
        // The other day falls in January, so the month is 1; the day of month is read back rather
        // than hard-coded.
        assertEquals("1/${otherDate.get(Calendar.DAY_OF_MONTH)}", DateFormatter.formatTimestamp(at(year, otherDay, 9, 5)))
        // The same day of the year, one year back, is not today.
        assertEquals("${year - 1}/", DateFormatter.formatTimestamp(at(year - 1, today.coerceAtMost(365), 7, 3)).take(5))
    }
}
