/*
 * Renders error feedback from ErrorUiHandler. It collects the handler's state with lifecycle
 * awareness and passes it to ErrorUiEffect, with clearError as onConsumed. Snackbar actions wait
 * for the user's result and report it back to the handler. Toast actions are shown directly.
 */
package error.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ext.showToast
import app.state.ErrorUiEffect
import app.ui.UiText
import error.ui.ErrorUiEvent.TalkAction
import error.ui.ErrorUiEvent.TalkToast

@Composable
fun ErrorUiSection(
    snackbarHostState: SnackbarHostState,
    errorUiHandler: ErrorUiHandler,
) {
    val context = LocalContext.current

    val uiState by errorUiHandler.uiState.collectAsStateWithLifecycle()

    val dialogMessage = remember { mutableStateOf<UiText?>(null) }

    ErrorUiEffect(
        state = uiState,
        onConsumed = errorUiHandler::clearError,
    ) { action ->
        when(action) {
            is TalkAction -> {
                // showSnackbar suspends until the snackbar is dismissed or its action is tapped,
                // so the result below reflects what the user did.
                val result = snackbarHostState.showSnackbar(
                    message = action.message.resolve(context),
                    actionLabel = action.action?.resolve(context),
                    duration = action.duration,
                )
                when(result) {
                    SnackbarResult.Dismissed -> errorUiHandler.onDismissed(action)
                    SnackbarResult.ActionPerformed -> errorUiHandler.onActionPerformed(action)
                }
            }
            is TalkToast -> {
                context.showToast(
                    message = action.message.resolve(context),
                    duration = action.duration,
                )
            }
        }
    }

    // Because onDismissed sets dialogMessage to null, the dialog disappears on the next
    // recomposition.
    dialogMessage.value?.let { message ->
        ErrorUiDialog(
            message = message,
            onDismissed = {
                dialogMessage.value = null
            }
        )
    }
}
