/*
 * Asks the user to configure settings through the shared DialogHelper instead of building an
 * AlertDialog directly. The Set button is always supplied. The Skip and Help buttons are supplied
 * only when hideExtraButtons is false. Each button forwards to its matching callback with no
 * arguments.
 */
package app.dialog

import android.content.Context
import app.ui2.DialogHelper
import com.drarero.nozokimi.R

object SettingsRequestDialog {
    fun showSettingsRequestDialog(
        context: Context,
        hideExtraButtons: Boolean,
        onClickSet: () -> Unit,
        onClickSkip: () -> Unit,
        onClickHelp: () -> Unit,
    ) {
        DialogHelper.showDialog(
            context = context,
            iconResId = R.mipmap.ic_launcher,
            title = context.getString(R.string.dialog_request_settings_title),
            message = context.getString(R.string.dialog_request_settings_message),
            positiveButton = DialogHelper.DialogButton(R.string.common__set) {
                onClickSet()
            },
            neutralButton = if (!hideExtraButtons) {
                DialogHelper.DialogButton(R.string.dialog_request_settings_skip) {
                    onClickSkip()
                }
            } else null,
            negativeButton = if (!hideExtraButtons) {
                DialogHelper.DialogButton(R.string.common__help) {
                    onClickHelp()
                }
            } else null,
            isCancelable = false,
        )
    }
}
