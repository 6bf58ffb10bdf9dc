/*
 * Builds a warning dialog with a "never show" checkbox and shows it through DialogUtils. When the
 * user presses the open button, the dialog passes the checkbox state to the caller. show hands the
 * config from buildDialog to DialogUtils.show, and each button gets its own ButtonAction. The
 * cancel action has an empty body, so it adds no behaviour of its own.
 */
package app

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.shell.DrawableUtils
import app.shell.DialogUtils
import com.drarero.nozokimi.R

object NeverShowDialog {

    fun show(context: Context, onClickOpen: (Boolean) -> Unit) {
        DialogUtils.show(context, buildDialog(context, onClickOpen))
    }

    private fun buildDialog(context: Context, onClickOpen: (Boolean) -> Unit): DialogUtils.DialogConfig {
        val view = View.inflate(context, R.layout.checkbox, null)
        // The checkbox label is set in code, so the shared checkbox layout needs no text of its
        // own.
        val checkBox = view.findViewById<AppCompatCheckBox>(R.id.checkbox)
            .also { it.text = context.getString(R.string.common__never_show) }

        return DialogUtils.DialogConfig(
            icon = DrawableUtils.getDrawable(context, R.drawable.ic_warning_black_48dp),
            title = context.getString(R.string.confirm_zoom_thumbnail_dialog_title),
            message = context.getString(R.string.confirm_zoom_thumbnail_dialog_message),
            view = view,
            negativeButton = DialogUtils.DialogButton(
                label = context.getString(R.string.common__cancel),
                listener = CancelCallback()
            ),
            positiveButton = DialogUtils.DialogButton(
                label = context.getString(R.string.open),
                listener = OpenCallback(onClickOpen, checkBox)
            ),
            null,
            null,
            true
        )
    }

    class CancelCallback : DialogUtils.DialogButton.ButtonAction {
        override fun onClick() {
        }
    }

    /**
     * Keeps the checkbox itself, not its value, so isChecked is read at click time and reflects
     * whatever the user last left ticked.
     */
    class OpenCallback(
        private val onClickOpen: (Boolean) -> Unit,
        private val box: AppCompatCheckBox
    ) : DialogUtils.DialogButton.ButtonAction {
        override fun onClick() {
            onClickOpen.invoke(box.isChecked)
        }
    }
}
