package com.drarero.nozokimi.ui.about

/**
 * What the About screen's rows and dialog report to AboutViewModel (the cases of AboutUiEvent, as
 * Kotlin objects).
 */
sealed interface Action {
    data object OnTrademarkClick : Action
    data object OnTrademarkDismiss : Action
    data object OnOssLicenseClick : Action
}
