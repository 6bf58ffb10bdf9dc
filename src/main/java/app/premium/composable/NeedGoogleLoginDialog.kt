/*
 * Shows an alert dialog with a title and a message about needing to log in, plus a Google login
 * button and a cancel button. Whether it is shown is up to the caller, which hears that it should
 * close only through onDismiss.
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
fun NeedGoogleLoginDialog(
    onClickGoogleLogin: () -> Unit,
    onDismiss: () -> Unit,
) {
    val typography = LocalTypography.current
    // onDismissRequest does nothing, so back presses and taps outside keep the dialog open. Only
    // the two buttons reach onDismiss, and the confirm button calls onClickGoogleLogin before it.
    AlertDialog(
        text = {
            Text(
                stringResource(R.string.premium__needs_login_dialog_message),
            )
        },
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
                    style =
                        typography.bodyBoldMedium(
                            colorResource(R.color.light__primary),
                        ),
                )
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }) {
                // The cancel label uses the default text style, unlike the bold, primary-colored
                // confirm label.
                Text(
                    stringResource(R.string.premium__button_cancel),
                )
            }
        },
        title = {
            Text(
                text = stringResource(R.string.premium__needs_login_dialog_title),
                style =
                    typography.titleLarge(
                        colorResource(R.color.black_100),
                    ),
            )
        },
    )
}
