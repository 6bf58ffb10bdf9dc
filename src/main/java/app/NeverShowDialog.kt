package app

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.shell.DialogIcons
import app.shell.DialogUtils
import com.drarero.nozokimi.R

object NeverShowDialog {

    /**
     * onClickOpen runs only when Open is pressed and receives whether the "never show" box was
     * ticked.
     */
    fun show(context: Context, onClickOpen: (Boolean) -> Unit) {
        DialogUtils.showDialog(context, buildDialog(context, onClickOpen))
    }

    private fun buildDialog(context: Context, onClickOpen: (Boolean) -> Unit): DialogUtils.DialogConfig {
        val view = View.inflate(context, R.layout.checkbox, null)
        val checkBox = view.findViewById<AppCompatCheckBox>(jp.fluct.fluctsdk.R.id.checkbox)
            .also { it.text = context.getString(R.string.common__never_show) }

        return DialogUtils.DialogConfig(
            icon = DialogIcons.load(context, R.drawable.ic_warning_black_48dp),
            title = context.getString(R.string.confirm_zoom_thumbnail_dialog_title),
            content = context.getString(R.string.confirm_zoom_thumbnail_dialog_message),
            contentView = view,
            negativeButton = DialogUtils.DialogButton(
                text = context.getString(R.string.common__cancel),
                callBack = CancelCallback()
            ),
            positiveButton = DialogUtils.DialogButton(
                text = context.getString(R.string.open),
                callBack = OpenCallback(onClickOpen, checkBox)
            ),
            null,
            null,
            true
        )
    }

    /**
     * Cancel takes no action of its own, so onClickOpen is never called on cancel.
     */
    class CancelCallback : DialogUtils.DialogButton.ButtonAction {
        override fun onClick() {
        }
    }

    class OpenCallback(
        private val onClickOpen: (Boolean) -> Unit,
        private val box: AppCompatCheckBox
    ) : DialogUtils.DialogButton.ButtonAction {
        override fun onClick() {
            // The checkbox is read at click time, so it reflects the box's state when Open is
            // pressed.
            onClickOpen.invoke(box.isChecked)
        }
    }
}
