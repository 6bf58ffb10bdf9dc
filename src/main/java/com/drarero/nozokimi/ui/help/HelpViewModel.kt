/*
 * Decides which help-page URLs the app handles itself and reports each decision as a HelpAction on
 * events. handleUri answers the WebView at once with true or false. The contact case finishes
 * later in viewModelScope and sets loading to true until that work is done.
 */
package com.drarero.nozokimi.ui.help

import android.net.Uri
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.GatedLiveData
import logging.AppLogger
import app.module.FeedbackMailer
import kotlinx.coroutines.launch
import signin.AuthManager

@HiltViewModel
class HelpViewModel @Inject constructor(
    private val authClient: AuthManager,
    private val mailHelper: FeedbackMailer,
) : ViewModel() {

    companion object {
        private val availableScheme = listOf("http", "https")
    }

    private val eventChannel = GatedLiveData<HelpAction>()
    val events: LiveData<HelpAction>
        get() = eventChannel

    private val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = loadingState

    fun handleUri(uri: Uri): Boolean {
        return when {
            // This check runs first, so every http or https link opens externally. The host and
            // path tests below see only other schemes and never check the scheme themselves. For
            // example, a URI with host settings and path /file_app matches under any non-web
            // scheme.
            uri.scheme in availableScheme -> {
                eventChannel.value = HelpAction.OpenExternalUrl(uri.toString())
                true
            }
            uri.isNotificationListenerUri() -> {
                eventChannel.value = HelpAction.OpenNotificationListenerSettings
                true
            }
            uri.isFileAppUri() -> {
                eventChannel.value = HelpAction.OpenFileApp
                true
            }
            uri.isContactUri() -> {
                // True is returned at once, before the coroutine finishes; loading stays true
                // until the mail intent has been posted.
                loadingState.value = true
                viewModelScope.launch {
                    // A failed sign-in is only logged; the mail intent is opened either way.
                    runCatching { authClient.signInAnonymouslyIfNeeded() }
                        .onFailure { e -> AppLogger.e(e) }

                    val intent = mailHelper.buildFeedbackIntent()
                    eventChannel.value = HelpAction.OpenMail(intent)
                    loadingState.value = false
                }
                true
            }
            else -> {
                // Unknown URIs return false, so the WebView loads them itself.
                false
            }
        }
    }

    private fun Uri.isContactUri(): Boolean = host == "mail" && path == "/contact"

    private fun Uri.isFileAppUri(): Boolean = host == "settings" && path == "/file_app"

    private fun Uri.isNotificationListenerUri(): Boolean {
        return host == "settings" && path == "/notification_listener"
    }
}
