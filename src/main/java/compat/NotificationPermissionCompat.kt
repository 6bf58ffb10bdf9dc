package compat

import android.os.Build

/** The notification permission exists, and must be asked for, from Android 13. */
object NotificationPermissionCompat {
    fun isRequired(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
