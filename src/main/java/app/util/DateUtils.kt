package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Uses the default time zone. Negative hours move backwards, and overflow rolls into days.
 */
fun Date.addHours(hours: Int): Date =
	Calendar.getInstance().apply {
	    time = this@addHours
	    add(Calendar.HOUR_OF_DAY, hours)
	}.time

/**
 * A new formatter is created on each call because SimpleDateFormat isn't thread-safe.
 */
fun Date.formatDate(pattern: String): String =
	SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/**
 * Both ends are exclusive, so startsAt and endsAt themselves give false.
 */
fun Date.isBetween(startsAt: Date, endsAt: Date): Boolean =
	after(startsAt) && before(endsAt)
