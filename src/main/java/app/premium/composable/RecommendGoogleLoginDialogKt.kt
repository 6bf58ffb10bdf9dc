/*
 * Shows a modal alert dialog that recommends Google login, with a confirm button and a dismiss
 * button. Confirm calls onClickGoogleLogin and then onDismiss, while the dismiss button calls only
 * onDismiss. Hiding the dialog is left to the caller through onDismiss.
 */
package app.premium.composable

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.typography.LocalTypography
import com.drarero.nozokimi.R

@Composable
fun RecommendGoogleLoginDialog(
    onClickGoogleLogin: () -> Unit,
    onDismiss: () -> Unit,
) {
    val typography = LocalTypography.current

    // The login callback runs before onDismiss, so the caller starts login while the dialog is
    // still in its state.
    AlertDialog(
        // The dialog is closed only through its buttons
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick = {
                    onClickGoogleLogin()
                    onDismiss()
                },
            ) {
                Text(
                    text = stringResource(R.string.premium__button_google_login),
                    style = typography.bodyBoldLarge(colorResource(R.color.light__primary)),
                )
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }) {
                // The label of the dismiss button comes from a lambda held by
                // RecommendGoogleLoginDialogSingletons.instance. It is called with the button's
                // RowScope as receiver.
                RecommendGoogleLoginDialogSingletons.instance.laterButtonLambda(this)
            }
        },
        title = {
            Text(
                text = stringResource(R.string.premium__recommend_login_dialog_title),
                style = typography.titleLarge(colorResource(R.color.black_100)),
            )
        },
        text = {
            Text(
                text = stringResource(R.string.premium__recommend_login_dialog_message),
            )
        },
    )
}
