/*
 * Formats epoch-millisecond timestamps as short display strings in the device's default locale and
 * time zone.
 */
package app.format

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun formatTimestamp(timestamp: Long): String {
        val now = Calendar.getInstance()
        val target = Calendar.getInstance()
        target.time = Date(timestamp)

        // The year is checked first, so day-of-year is only compared within the same year: another
        // year shows y/M/d, the same day shows a time such as 09:05, and any other day of the same
        // year shows M/d.
        return when {
            now.get(Calendar.YEAR) != target.get(Calendar.YEAR) -> {
                SimpleDateFormat("y/M/d", Locale.getDefault()).format(timestamp)
            }
            now.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR) -> {
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(timestamp)
            }
            else -> {
                SimpleDateFormat("M/d", Locale.getDefault()).format(timestamp)
            }
        }
    }

    fun formatTimestampFull(timestamp: Long): String {
        // Produces two lines: zero-padded month/day, then hour:minute on a 24-hour clock.
        return SimpleDateFormat("MM/dd\nHH:mm", Locale.getDefault()).format(timestamp)
    }
}
