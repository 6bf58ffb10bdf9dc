/*
 * Lists a chat's recent image and video files through a tree URI built by PersistedUriAccess
 * instead of direct file paths. It walks files/chats/<chatId>/messages under the tree root, keeps
 * matching files modified at or after the cutoff, and returns each as a URI string with its
 * modification time.
 */
package app.chat

import android.content.Context
import app.line.notification.ChatId
import app.media.ChatFileSource
import app.media.LineMedia
import app.storage.PersistedUriAccess
import app.storage.StorageDocument

class TreeChatFileSource(private val context: Context) : ChatFileSource {
    /**
     * A missing folder anywhere along files/chats/<chatId>/messages, or an unresolvable tree URI,
     * gives an empty list instead of null.
     */
    override fun getRecentFiles(chatId: ChatId, minLastModified: Long): List<LineMedia.Document> {
        // The cutoff is inclusive, so a file modified exactly at minLastModified is kept.
        return StorageDocument.fromTreeUri(context,
            PersistedUriAccess.buildUri(PersistedUriAccess.UriType.Tree))
            ?.findChild("files")
            ?.findChild("chats")
            ?.findChild(chatId.value)
            ?.findChild("messages")
            ?.filesMatching(LineMedia.Kind.Image.pattern(), LineMedia.Kind.Video.pattern())
            ?.filter { it.lastModified() >= minLastModified }
            ?.map { LineMedia.Document(it.uri().toString(), it.lastModified()) }
            ?: emptyList()
    }
}
