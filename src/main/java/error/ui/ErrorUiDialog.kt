/*
 * Shows an error text in a Material 3 alert dialog with a single OK button; the text is resolved
 * against the current context when composed.
 */
package error.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.UiText
import com.drarero.nozokimi.R

/** An error message in a dialog with an OK button. */
@Composable
fun ErrorUiDialog(message: UiText, onDismissed: () -> Unit) {
    // Both a dismiss request (back or outside tap) and OK call onDismissed, so the caller must
    // drop the state that shows the dialog.
    AlertDialog(
        onDismissRequest = onDismissed,
        confirmButton = { TextButton(onClick = onDismissed) { Text(stringResource(R.string.common__ok)) } },
        text = { Text(message.resolve(LocalContext.current)) },
    )
}
