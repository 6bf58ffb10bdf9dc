/*
 * Snackbar outcome callbacks that default to no-ops, so implementers override only those they
 * need.
 */
package error.ui

import error.ui.ErrorUiEvent.TalkAction

interface ErrorUiActionListener {
    fun onActionPerformed(snackbar: TalkAction) {}
    fun onDismissed(snackbar: TalkAction) {}
}
