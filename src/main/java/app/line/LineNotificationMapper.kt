/*
 * Builds LineMessageInfo either from a stored FileRecord or from a live LineNotification merged
 * with info stored earlier.
 */
package app.line

import app.line.notification.LineMessageInfo
import app.line.notification.LineNotification
import storage.FileRecord

object LineNotificationMapper {
    fun toModel(lineTalkEntity: FileRecord): LineMessageInfo {
        return LineMessageInfo(
            chatId = lineTalkEntity.chatId,
            title = lineTalkEntity.fileName,
            groupTitle = lineTalkEntity.mimeType
        )
    }

    fun toNotification(
        lineMessageNotification: LineNotification,
        info: LineMessageInfo?
    ): LineMessageInfo {
        // The notification's group title wins, and the stored one is used only when it is null;
        // with null info as well, the result is null.
        return LineMessageInfo(
            chatId = lineMessageNotification.chatId,
            title = lineMessageNotification.title,
            groupTitle = lineMessageNotification.groupTitle ?: info?.groupTitle
        )
    }
}
