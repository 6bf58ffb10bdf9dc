/*
 * A Timber tree that ignores messages without a throwable and records only attached throwables in
 * Crashlytics as non-fatal exceptions.
 */
package app

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * 例外をCrashlyticsに送るログツリーの実装
 */
class CrashlyticsLogTree : Timber.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ) {
        if (t == null) return
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
