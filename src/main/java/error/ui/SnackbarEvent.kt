/*
 * Base for snackbar events, defaulting to a short duration and no action label.
 */
package error.ui

import androidx.compose.material3.SnackbarDuration
import app.ui.UiText
import com.drarero.nozokimi.R
import error.ui.ErrorUiEvent.TalkAction

abstract class SnackbarEvent(
    override val message: UiText,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    override val action: UiText? = null,
) : TalkAction {

    /**
     * A single shared instance that uses both defaults.
     */
    object UnexpectedErrorSnackbar : SnackbarEvent(
        message = UiText.Resource(R.string.error__unexpected)
    )

}
