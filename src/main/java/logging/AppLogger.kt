package logging

import timber.log.Timber as TimberLog

/**
 * The app's one logger, over Timber. Messages go to Timber at debug, info or warn; throwables go to
 * Timber.e, which the planted CrashlyticsLogTree forwards. Callers use several names for each level.
 */
object AppLogger {
    fun d(message: String) = TimberLog.d(message)

    fun debug(message: String) = TimberLog.d(message)

    fun log(message: String) = TimberLog.d(message)

    fun i(message: String) = TimberLog.i(message)

    fun info(message: String) = TimberLog.i(message)

    fun w(message: String) = TimberLog.w(message)

    fun error(message: String?) = TimberLog.e(message)

    fun e(t: Throwable) = TimberLog.e(t)

    fun error(t: Throwable) = TimberLog.e(t)

    fun log(t: Throwable) = TimberLog.e(t)

    fun logError(t: Throwable) = TimberLog.e(t)

    fun report(t: Throwable) = TimberLog.e(t)

    /** Callers that write `AppLogger.timber.i(...)` get the same levels. */
    val timber: AppLogger get() = this

    /** Callers that write `AppLogger.Timber.e(t)`. */
    object Timber {
        fun e(t: Throwable) = TimberLog.e(t)
    }
}
