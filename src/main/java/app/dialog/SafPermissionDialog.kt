/*
 * Shows a non-cancelable dialog saying that SAF permission is required, with a "never show"
 * checkbox. Next and Cancel each pass the checkbox state at click time to their callbacks. Storing
 * that choice and starting any permission request are left to the caller. The buttons keep the
 * theme's default styling.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import com.drarero.nozokimi.R

object SafPermissionDialog {
    fun showSafPermissionDialog(
        context: Context,
        onClickNext: (Boolean) -> Unit,
        onClickCancel: (Boolean) -> Unit
    ) {
        // The view is inflated without a parent and attached through setView. The button lambdas
        // read isChecked from this captured checkbox.
        val view = View.inflate(context, R.layout.checkbox, null)
        val checkBox = view.findViewById<AppCompatCheckBox>(R.id.checkbox)

        checkBox.text = context.getString(R.string.common__never_show)

        // With setCancelable(false), back presses and outside taps don't close the dialog, so it
        // is left through Next or Cancel.
        AlertDialog.Builder(context)
            .setTitle(R.string.line_talk__saf_permission_required_dialog_title)
            .setMessage(R.string.line_talk__saf_permission_required_dialog_message)
            .setIcon(R.mipmap.ic_launcher)
            .setView(view)
            .setPositiveButton(
                R.string.common__next
            ) { _, _ ->
                onClickNext(checkBox.isChecked)
            }
            .setNegativeButton(
                R.string.common__cancel
            ) { _, _ ->
                onClickCancel(checkBox.isChecked)
            }
            .setCancelable(false)
            .create()
            .show()
    }
}
