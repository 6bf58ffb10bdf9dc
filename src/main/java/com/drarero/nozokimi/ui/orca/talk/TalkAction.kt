/*
 * User input events from the talk screen, one case per gesture. Each case carries only the data
 * needed to handle it: a link URL, a message model, or a message id with a neverShow flag. The
 * toString overrides log each case under an "On"-prefixed name rather than its class name.
 */
package com.drarero.nozokimi.ui.orca.talk

import orca.binding.OrcaMessageBindingModel

sealed interface TalkAction {

    data class TextLinkClick(val url: String) : TalkAction {
        override fun toString(): String {
            return "OnTextLinkClick(url=$url)"
        }
    }

    data class MessageLongClick(val messageBindingModel: OrcaMessageBindingModel) : TalkAction {
        override fun toString(): String {
            return "OnMessageLongClick(messageBindingModel=$messageBindingModel)"
        }
    }

    data class DeleteMessageClick(val messageBindingModel: OrcaMessageBindingModel) : TalkAction {
        override fun toString(): String {
            return "OnDeleteMessageClick(messageBindingModel=$messageBindingModel)"
        }
    }

    /**
     * Carries the message id rather than the full model, plus the neverShow flag chosen along with
     * the confirmation.
     */
    data class DeleteOkClick(val id: Long, val neverShow: Boolean) : TalkAction {
        override fun toString(): String {
            return "OnDeleteOkClick(id=$id, neverShow=$neverShow)"
        }
    }

    /**
     * Data objects have no fields, so every reference is equal and a when over TalkAction can
     * match them directly.
     */
    data object CloseAdClick : TalkAction {
        override fun toString(): String {
            return "OnCloseAdClick"
        }
    }

    data object LaunchClick : TalkAction {
        override fun toString(): String {
            return "OnLaunchClick"
        }
    }
}
