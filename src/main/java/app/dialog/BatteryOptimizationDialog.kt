/*
 * Shows a non-cancelable dialog asking the user to allow ignoring battery optimization, with a
 * "never show" checkbox inserted as the dialog's custom view. Both buttons pass the checkbox state
 * at click time to their callbacks, so the caller decides whether to stop prompting. Back presses
 * and outside taps can't close the dialog, so the user leaves through Allow or Later. After
 * showing, the buttons are restyled from color resources.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.drarero.nozokimi.R

object BatteryOptimizationDialog {
    fun showBatteryOptimizationDialog(
        context: Context,
        onClickAllow: (Boolean) -> Unit,
        onClickLater: (Boolean) -> Unit
    ) {
        // The layout is inflated with no parent, and setView attaches it. The click lambdas
        // capture checkBox and read isChecked when pressed, not when the dialog is built.
        val view = View.inflate(context, R.layout.checkbox, null)
        val checkBox = view.findViewById<AppCompatCheckBox>(R.id.checkbox)
        checkBox.text = context.getString(R.string.common__never_show)

        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.ignore_battery_optimization_dialog_title)
            .setMessage(R.string.ignore_battery_optimization_dialog_message)
            .setIcon(R.mipmap.ic_launcher)
            .setView(view)
            .setPositiveButton(
                R.string.common__allow
            ) { _, _ ->
                onClickAllow(checkBox.isChecked)
            }
            .setNeutralButton(
                R.string.common__later
            ) { _, _ ->
                onClickLater(checkBox.isChecked)
            }
            .setCancelable(false)
            .create()
        dialog.show()

        // The Allow button is set in bold with its own color, and Later gets a different color.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            setTextColor(ContextCompat.getColor(context, R.color.badge_line))
            setTypeface(null, Typeface.BOLD)
        }
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).apply {
            setTextColor(ContextCompat.getColor(context, R.color.black_54))
        }
    }
}
