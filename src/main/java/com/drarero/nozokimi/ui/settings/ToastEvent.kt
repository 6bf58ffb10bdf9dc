/*
 * Toast messages the settings screen shows; two of them carry the account email.
 */
package com.drarero.nozokimi.ui.settings

sealed class ToastEvent {
    data class GoogleLoginSucceeded(val email: String) : ToastEvent()
    object GoogleLoginFailed : ToastEvent()
    data class Logout(val email: String) : ToastEvent()
}
