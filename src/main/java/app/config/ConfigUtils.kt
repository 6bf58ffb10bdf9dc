package app.config

import android.content.res.Configuration

object ConfigUtils {
    /** The night-mode bits of the configuration: the part that picks another resource for a URI. */
    fun configurationKey(configuration: Configuration): Int = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
