/*
 * Builds and shows a platform AlertDialog from a DialogConfig, applying only the parts that are
 * set. Each DialogButton pairs a label with a ButtonAction whose onClick runs when that button is
 * pressed. Cancelability follows the config flag unless the dialog has no buttons at all.
 */
package app.shell

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View

object DialogUtils {
    class DialogButton(val label: String, val listener: ButtonAction) {
        interface ButtonAction {
            fun onClick()
        }
    }

    class DialogConfig(
        val icon: Drawable?,
        val title: String?,
        val message: String?,
        val view: View?,
        val negativeButton: DialogButton?,
        val positiveButton: DialogButton?,
        val neutralButton: DialogButton?,
        val cancelListener: DialogInterface.OnCancelListener?,
        val cancelable: Boolean,
    )

    @JvmStatic
    fun show(context: Context, dialog: DialogConfig) {

        val builder = AlertDialog.Builder(context).apply {
            dialog.icon?.let { setIcon(it) }
            // Empty title and message count as absent, so neither setter is called for them.
            dialog.title?.ifEmpty { null }?.let { setTitle(it) }
            dialog.message?.ifEmpty { null }?.let { setMessage(it) }
            dialog.view?.let { setView(it) }
            dialog.negativeButton?.let {
                // The framework click callback is adapted to the argument-free ButtonAction,
                // dropping the dialog and which-button arguments.
                setNegativeButton(it.label) { _, _ -> it.listener.onClick() }
            }
            dialog.positiveButton?.let {
                setPositiveButton(it.label) { _, _ -> it.listener.onClick() }
            }
            dialog.neutralButton?.let {
                setNeutralButton(it.label) { _, _ -> it.listener.onClick() }
            }
            dialog.cancelListener?.let {
                setOnCancelListener(it)
            }
            // A dialog with no buttons is always cancelable, since it would otherwise have no
            // built-in way to close; e.g. cancelable=false with only a positive button stays
            // modal, but cancelable=false with no buttons can still be cancelled.
            val isButtonless = dialog.negativeButton == null
                    && dialog.positiveButton == null
                    && dialog.neutralButton == null
            setCancelable(dialog.cancelable || isButtonless)
        }
        builder.show()
    }
}
