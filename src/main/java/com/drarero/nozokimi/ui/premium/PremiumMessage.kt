/*
 * Defines the toast messages the premium screen shows for its errors, each backed by a fixed
 * string resource.
 */
package com.drarero.nozokimi.ui.premium

import com.drarero.nozokimi.R
import error.ui.ErrorUiEvent as ErrorUiMessage
import app.ui.UiText

sealed class PremiumMessage(
  override val message: UiText,
  override val duration: Int = 0,
) : ErrorUiMessage.TalkToast {
  /**
   * purchase was cancelled
   */
  data object UpgradeCancelled : PremiumMessage(
    message = UiText.Resource(R.string.premium__upgrade_cancelled),
  )

  data object LoginFailed : PremiumMessage(
    message = UiText.Resource(R.string.premium__google_login_failed),
    duration = 1,
  )

  data object Unavailable : PremiumMessage(
    message = UiText.Resource(R.string.premium__unavailable),
  )

  data object DeviceVolumeIsZero : PremiumMessage(
    message = UiText.Resource(R.string.premium__voice_over_volume_zero_error),
  )

  data object NotAvailableLanguage : PremiumMessage(
    message = UiText.Resource(R.string.voice_over__not_available_language),
  )
}
