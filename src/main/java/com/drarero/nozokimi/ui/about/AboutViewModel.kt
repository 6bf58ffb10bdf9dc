/*
 * Holds About screen state in two flows: UiState for the trademark dialog flag, and a one-shot
 * navigation event for the license screen. onAction is the single entry point for taps. The screen
 * must call onConsumedEvent after acting on a triggered event.
 */
package com.drarero.nozokimi.ui.about

import androidx.lifecycle.ViewModel
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AboutViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(UiState.initial())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Starts consumed, so nothing navigates until a license tap triggers it.
     */
    private val _ossLicenses = MutableStateFlow<StateEventWithContent<AboutNavigationEvent>>(consumed())
    val ossLicenses: StateFlow<StateEventWithContent<AboutNavigationEvent>> = _ossLicenses.asStateFlow()

    fun onAction(action: Action) {
        when (action) {
            Action.OnTrademarkClick -> _uiState.update { state ->
                state.copy(shouldShowTrademark = true)
            }

            Action.OnTrademarkDismiss -> _uiState.update { state ->
                state.copy(shouldShowTrademark = false)
            }

            Action.OnOssLicenseClick -> _ossLicenses.update {
                triggered(AboutNavigationEvent.MoveToOssLicense.INSTANCE)
            }
        }
    }

    fun onConsumedEvent() {
        // Resetting to consumed stops the same event from firing again when the flow is collected
        // anew.
        _ossLicenses.update { consumed() }
    }
}
