package app.state

import androidx.compose.runtime.Composable
import de.palm.composestateevents.EventEffect
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import error.ui.ErrorUiEvent

/** The error a screen has still to show, held in state until shown once. */
typealias UiState = StateEventWithContent<ErrorUiEvent>

object UiStates {
    fun initial(): UiState = consumed()

    fun error(errorEntity: ErrorUiEvent): UiState = triggered(errorEntity)
}

/** Shows a pending error once, then calls [onConsumed]. */
@Composable
fun ErrorUiEffect(state: UiState, onConsumed: () -> Unit, action: suspend (ErrorUiEvent) -> Unit) =
    EventEffect(state, onConsumed, action)
