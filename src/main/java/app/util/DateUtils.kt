/*
 * Date helpers for shifting by hours, formatting in the default locale and range checks.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
fun addHours(date: Date, hours: Int): Date =
	Calendar.getInstance().apply {
	    time = date
	    // Calendar carries across days, so 23:00 plus 2 hours gives 01:00 the next day.
	    add(Calendar.HOUR_OF_DAY, hours)
	}.time

fun formatDate(date: Date, pattern: String): String =
	SimpleDateFormat(pattern, Locale.getDefault()).format(date)

/**
 * Both bounds are exclusive, so a date equal to startsAt or endsAt gives false.
 */
fun isBetween(date: Date, startsAt: Date, endsAt: Date): Boolean =
	date.after(startsAt) && date.before(endsAt)
}
