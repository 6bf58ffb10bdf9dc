package app.line.notification

import app.entity.SubscriptionOption

/**
 * Id of a LINE chat, stored as text in the chatId columns.
 */
class ChatId(value: String) : SubscriptionOption(value)
