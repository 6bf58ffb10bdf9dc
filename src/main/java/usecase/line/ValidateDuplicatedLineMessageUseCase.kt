package usecase.line

import app.line.notification.LineNotification

interface ValidateDuplicatedLineMessageUseCase {
    /** True when the chat's newest stored message is this notification's message again. */
    suspend fun isDuplicated(notification: LineNotification): Boolean
}
