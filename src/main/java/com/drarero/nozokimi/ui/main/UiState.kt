/*
 * Holds three main-screen flags, all false unless set.
 */
package com.drarero.nozokimi.ui.main

data class UiState(
    val isChildScrolling: Boolean = false,
    val shouldShowWelcomeSalePromotion: Boolean = false,
    val shouldShowVoiceOverPromotion: Boolean = false,
)
