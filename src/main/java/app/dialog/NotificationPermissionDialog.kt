/*
 * Shows a non-cancelable prompt about notification permission. Only Allow runs a caller callback,
 * and the Later button just closes the dialog.
 */
package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.drarero.nozokimi.R

object NotificationPermissionDialog {
    fun showNotificationPermissionDialog(
        context: Context,
        onClickAllow: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        AlertDialog.Builder(context)
            .setTitle(R.string.dialog_notification_permission_title)
            .setMessage(R.string.dialog_notification_permission_message)
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(
                R.string.common__allow
            ) { _, _ ->
                onClickAllow()
            }
            .setNegativeButton(R.string.common__later) { _, _ -> }
            .setOnDismissListener {
                // This runs whenever the dialog closes, through either button. After Allow it runs
                // after onClickAllow.
                onDismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }
}
