package app.model

import androidx.compose.ui.geometry.Rect

/**
 * All callback slots default to null; only options always has a value.
 */
class NotificationConfig(
    private val primary: (() -> Unit)? = null,
    private var options: Rect = Rect.Zero,
    private var second: (() -> Unit)? = null,
    private var third: (() -> Unit)? = null,
    private var fourth: (() -> Unit)? = null,
    private var fifth: (() -> Unit)? = null,
    private var sixth: (() -> Unit)? = null
)
