/*
 * Holds the error UI state as a flow. showError converts a throwable into an error state, and
 * clearError resets it to the initial state once it has been shown. Snackbar outcomes are passed
 * on to the injected listener.
 */
package error.ui

import app.state.UiState
import app.state.UiStates
import error.ui.ErrorUiEvent.TalkAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ErrorUiHandler(
    private val errorUiConverter: ErrorUiConverter,
    private val errorUiActionListener: ErrorUiActionListener,
): ErrorUiActionListener {

    private val mutableUiState = MutableStateFlow(UiStates.initial())

    /**
     * This is a read-only view, so only this class can change the state.
     */
    val uiState = mutableUiState as StateFlow<UiState>

    fun showError(throwable: Throwable) {
        mutableUiState.update {
            UiStates.error(
                errorEntity = errorUiConverter.convert(throwable)
            )
        }
    }

    override fun onActionPerformed(snackbar: TalkAction) = errorUiActionListener.onActionPerformed(snackbar)

    override fun onDismissed(snackbar: TalkAction) = errorUiActionListener.onDismissed(snackbar)

    fun clearError() {
        mutableUiState.update { UiStates.initial() }
    }
}
