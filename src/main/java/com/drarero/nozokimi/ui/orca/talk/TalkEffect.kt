/*
 * One-off outputs for the talk screen to act on: opening a link, showing dialogs or a toast,
 * launching the app, finishing, or moving to premium. Cases that need data carry only that data,
 * and the rest are data objects. Each toString returns the case name with its fields and, unlike
 * TalkAction, adds no "On" prefix.
 */
package com.drarero.nozokimi.ui.orca.talk

import orca.binding.OrcaMessageBindingModel

sealed interface TalkEffect {

    data class OpenWebLink(val url: String) : TalkEffect {
        override fun toString(): String {
            return "OpenWebLink(url=$url)"
        }
    }

    data class ShowActionDialog(val messageBindingModel: OrcaMessageBindingModel) : TalkEffect {
        override fun toString(): String {
            return "ShowActionDialog(messageBindingModel=$messageBindingModel)"
        }
    }

    /**
     * Holds only a Long id, the same type that TalkAction.DeleteOkClick carries.
     */
    data class ShowConfirmDeleteDialog(val id: Long) : TalkEffect {
        override fun toString(): String {
            return "ShowConfirmDeleteDialog(id=$id)"
        }
    }

    data object ShowSuggestPremiumToast : TalkEffect {
        override fun toString(): String {
            return "ShowSuggestPremiumToast"
        }
    }

    data object ShowConfirmLaunchDialog : TalkEffect {
        override fun toString(): String {
            return "ShowConfirmLaunchDialog"
        }
    }

    data object LaunchOrca : TalkEffect {
        override fun toString(): String {
            return "LaunchOrca"
        }
    }

    data object Finish : TalkEffect {
        override fun toString(): String {
            return "Finish"
        }
    }

    data object MoveToPremium : TalkEffect {
        override fun toString(): String {
            return "MoveToPremium"
        }
    }
}
