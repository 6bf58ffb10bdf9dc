/*
 * Shows a modal dialog with the trademark title and text from string resources and a single OK
 * button, and reports every dismissal to the caller's onDismiss.
 */
package ui.about.trademark

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.drarero.nozokimi.R
import app.typography.LocalTypography

@Composable
fun TrademarkDialog(
    onDismiss: () -> Unit
) {
    val typography = LocalTypography.current
    // The dialog never hides itself. Both the dismiss request and the OK button only call
    // onDismiss, so the caller must stop composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onDismiss() }) {
                // The label's bold style comes from LocalTypography, tinted with the icon_green
                // color resource.
                Text(
                    text = stringResource(R.string.common__ok),
                    style = typography.bodyBoldMedium(colorResource(R.color.icon_green))
                )
            }
        },
        title = { Text(text = stringResource(R.string.about__trademark_title)) },
        text = { Text(text = stringResource(R.string.about__trademark_text)) },
    )
}
