package com.drarero.nozokimi.ui.help

import android.content.Intent

/**
 * What HelpViewModel asks HelpActivity to do for a link tapped in the help page.
 */
sealed interface HelpAction {
    data class OpenExternalUrl(val url: String) : HelpAction
    data object OpenNotificationListenerSettings : HelpAction
    data object OpenFileApp : HelpAction
    data class OpenMail(val intent: Intent) : HelpAction
}
