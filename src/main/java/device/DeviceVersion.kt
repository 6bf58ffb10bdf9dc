package device

import android.os.Build

/** SDK checks the settings screen asks about this device. */
object DeviceVersion {
    /** Android 10 and later keep apps to their own storage (scoped storage). */
    fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Android 13 and later ask the user before an app may post notifications. */
    fun isNotificationPermissionRequired(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
