/*
 * Context helpers: one walks the ContextWrapper chain to find the hosting Activity and returns
 * null if none is found. The other shows a centred toast built from a data-bound icon-and-label
 * layout.
 */
package app.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding2.ImageTextBinding
import com.drarero.nozokimi.R

// ContextWrapperを辿ってActivityを探す
fun Context.findActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

fun Context.showToast(message: String, enabled: Boolean = false, duration: Int = Toast.LENGTH_SHORT) {

    val binding = DataBindingUtil.inflate<ImageTextBinding>(
        LayoutInflater.from(this), R.layout.toast_with_icon, null, false)
    binding.label = message
    binding.isEnabled = enabled

    // The layout is inflated from this context, but the toast itself is created on the application
    // context.
    val toast = Toast(applicationContext)
    toast.view = binding.root
    // Only the two Toast constants pass through, so a value such as 5000 falls back to
    // LENGTH_SHORT.
    toast.duration = if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) duration else Toast.LENGTH_SHORT
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
