/*
 * Gives drawables a size key built from their intrinsic dimensions, and lazily creates one Handler
 * bound to the main looper.
 */
package app.graphics

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size
import kotlin.LazyThreadSafetyMode

object DrawableUtils {
    /**
     * The Handler is built on the first read of mainHandler, not when the object loads.
     */
    private val mainHandlerLazy = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    val Drawable.sizeKey: Size
        get() {
            return computeSizeKey()
        }

    val mainHandler: Handler
        get() {
            return requireMainHandler()
        }

    // Packed intrinsic size; falls back to the library's unspecified value when the drawable reports none
    private fun Drawable.computeSizeKey(): Size {
        // Both dimensions must be non-negative. For example, 24x16 gives Size(24f, 16f), while a
        // reported width of -1 gives Unspecified.
        return if (this.intrinsicWidth >= 0 && this.intrinsicHeight >= 0) {
            Size(this.intrinsicWidth.toFloat(), this.intrinsicHeight.toFloat())
        } else Size.Unspecified
    }

    private fun DrawableUtils.requireMainHandler(): Handler = mainHandlerLazy.value
}
