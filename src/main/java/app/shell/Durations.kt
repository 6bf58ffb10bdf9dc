/*
 * Converts whole days to milliseconds; for example, 2 days gives 172800000.
 */
package app.shell

import java.util.concurrent.TimeUnit

fun daysToMillis(days: Long): Long = TimeUnit.DAYS.toMillis(days)
