package app

import com.google.firebase.crashlytics.FirebaseCrashlytics
import lp.a_2

/**
 * 例外をCrashlyticsに送るログツリーの実装
 */
class CrashlyticsLogTree : a_2.a_3() {
    override fun j(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ) {
        // Only entries carrying a Throwable are sent; tag, priority and message are dropped.
        if (t == null) return
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
