/*
 * Turns any throwable into the UI message to show, and logs every throwable first. Each
 * PremiumError case maps to the PremiumMessage of the same name, and anything else becomes the
 * generic unexpected-error snackbar.
 */
package com.drarero.nozokimi.ui.premium

import error.ui.SnackbarEvent as CommonErrorMessage
import error.ui.ErrorUiConverter as ErrorMapper
import error.ui.ErrorUiEvent as ErrorUiMessage
import logging.AppLogger

object PremiumErrorMapper : ErrorMapper {
  override fun convert(throwable: Throwable): ErrorUiMessage {
    return when (throwable) {
      is PremiumError -> {
        AppLogger.log(throwable)

        // With no else branch here, a new PremiumError case needs its own mapping.
        when (throwable) {
          PremiumError.LoginFailed -> PremiumMessage.LoginFailed
          PremiumError.NotAvailableLanguage -> PremiumMessage.NotAvailableLanguage
          PremiumError.Unavailable -> PremiumMessage.Unavailable
          PremiumError.DeviceVolumeIsZero -> PremiumMessage.DeviceVolumeIsZero
          PremiumError.UpgradeCancelled -> PremiumMessage.UpgradeCancelled
        }
      }

      else -> {
        AppLogger.log(throwable)

        CommonErrorMessage.UnexpectedErrorSnackbar
      }
    }
  }
}
