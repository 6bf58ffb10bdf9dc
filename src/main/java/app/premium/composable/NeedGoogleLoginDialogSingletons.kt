/*
 * Holds the pieces of the Google login dialog: the later button, the message text and the dialog
 * content wired to this class's dismiss and confirm methods. The companion builds one shared
 * instance and wraps each piece in a composable lambda, so callers reuse the same lambda objects.
 */
package app.premium.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.drarero.nozokimi.R

class NeedGoogleLoginDialogSingletons {
    @Composable
    fun RowScope.laterButton() {
        Text(
            text = stringResource(id = R.string.common__later),
            color = colorResource(id = R.color.black_54)
        )
    }

    @Composable
    fun messageText() {
        Text(stringResource(R.string.premium__recommend_login_dialog_message))
    }

    @Composable
    fun dialogContent() {
        // Dismiss and Google-login clicks go to onDismiss and onConfirm through function
        // references on this instance.
        NeedGoogleLoginDialog(
            onDismiss = ::onDismiss,
            onClickGoogleLogin = ::onConfirm,
        )
    }

    fun onDismiss() {
    }

    fun onConfirm() {
    }

    /**
     * Each lambda is built once when the companion is initialized, so every access returns the
     * same object.
     */
    companion object {
        val instance = NeedGoogleLoginDialogSingletons()
        val laterButtonLambda: @Composable RowScope.() -> Unit = { with(instance) { laterButton() } }
        val messageLambda: @Composable () -> Unit = { instance.messageText() }
        val contentLambda: @Composable () -> Unit = { instance.dialogContent() }
    }
}
