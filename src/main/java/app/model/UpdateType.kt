package app.model

import com.google.android.play.core.install.model.AppUpdateType

/** The update prompt remote config asks for, as a Play in-app update type. */
enum class UpdateType(val appUpdateType: Int?) {
    Flexible(AppUpdateType.FLEXIBLE),
    Immediate(AppUpdateType.IMMEDIATE);

    companion object {
        /** "flexible" or "immediate" (any case); anything else is no prompt. */
        fun parse(value: String): UpdateType? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
