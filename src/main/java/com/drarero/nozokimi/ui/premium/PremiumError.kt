/*
 * Premium-flow failures as singleton Throwable subtypes, usable both as thrown exceptions and in
 * exhaustive when matching.
 */
package com.drarero.nozokimi.ui.premium

sealed class PremiumError : Throwable() {
    data object DeviceVolumeIsZero : PremiumError()
    data object LoginFailed : PremiumError()
    data object NotAvailableLanguage : PremiumError()
    data object Unavailable : PremiumError()
    data object UpgradeCancelled : PremiumError()
}
