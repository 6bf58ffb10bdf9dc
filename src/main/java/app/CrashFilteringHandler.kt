/*
 * Wraps another uncaught-exception handler and matches three exception types by simple class name.
 * Matching exceptions are only logged through Timber, while every other throwable goes to the
 * wrapped handler unchanged.
 */
package app

import timber.log.Timber

/**
 * 既知のエラーを送信しないようにするやつ
 */
class CrashFilteringHandler(
    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
) : Thread.UncaughtExceptionHandler {

    private fun isIgnorableException(e: Throwable) =
        when (e::class.simpleName) {
            "RemoteServiceException" -> true
            "CannotDeliverBroadcastException" -> true
            "DeadSystemException" -> true
            else -> false
        }

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        if (isIgnorableException(exception)) {
            Timber.e(exception)
        } else {
            uncaughtExceptionHandler.uncaughtException(thread, exception)
        }
    }
}
