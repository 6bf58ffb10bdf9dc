package permission

import android.os.Build

/**
 * How the LINE talk screen may reach LINE's photo and voice files under Android/data, by SDK level.
 */
object PermissionPolicy {

    /** Before Android 11 the files are read directly, after the runtime storage permission. */
    fun isAccessRequired(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.R

    /** From Android 11 the folder is reached through a Storage Access Framework tree the user picks. */
    fun isDialogNeeded(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** From Android 13 the system refuses Android/data trees to the picker. */
    fun isAccessDenied(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
