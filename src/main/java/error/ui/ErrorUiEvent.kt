package error.ui

import androidx.compose.material3.SnackbarDuration
import app.ui.UiText

/** An error as the screen shows it: a snackbar (with an optional action) or a toast. */
sealed interface ErrorUiEvent {
    interface TalkAction : ErrorUiEvent {
        val message: UiText
        val duration: SnackbarDuration
        val action: UiText?
    }

    interface TalkToast : ErrorUiEvent {
        val message: UiText
        val duration: Int
    }
}

/** Turns a failure into the error the screen shows. */
interface ErrorUiConverter {
    fun convert(throwable: Throwable): ErrorUiEvent
}
