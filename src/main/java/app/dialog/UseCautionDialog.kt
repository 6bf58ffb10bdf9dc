/*
 * Shows a non-cancelable notice before use that has one acknowledge button. Back presses and
 * outside taps can't close it, so onClickUnderstood runs only when that button is pressed.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.drarero.nozokimi.R

object UseCautionDialog {
    fun showCautionDialog(context: Context, onClickUnderstood: () -> Unit) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.dialog_caution_before_use_title)
            .setMessage(R.string.dialog_caution_before_use_message)
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(
                R.string.common__understood
            ) { _, _ ->
                onClickUnderstood()
            }
            .setCancelable(false)
            .create()
        dialog.show()

        // This gives the button the same bold text and color resource as the Allow button in the
        // battery optimization dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            setTextColor(ContextCompat.getColor(context, R.color.badge_line))
            setTypeface(null, Typeface.BOLD)
        }
    }
}
