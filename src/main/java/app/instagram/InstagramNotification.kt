/*
 * Parses an Instagram status bar notification: thread and user numbers come from the notification
 * tag, and a display title comes from the system title and text. Any missing tag part, a null
 * title or a package other than Instagram makes construction throw IllegalArgumentException. So
 * every instance is a fully parsed notification.
 */
package app.instagram

import android.service.notification.StatusBarNotification
import app.notification.MessagingApp
import app.notification.StatusBarNotificationData

class InstagramNotification : StatusBarNotificationData {
    private val threadId: ThreadId
    private val userId: UserId
    private val threadUserId: ThreadUserId
    private val title2: String

    override val packageName: String
        get() = MessagingApp.Instagram.packageName

    override val title: String?
        get() = title2

    constructor(sbn: StatusBarNotification) : super(sbn) {
        // Example: a tag containing "thread_id:123" matches that substring, and the digit search
        // on it yields ThreadId("123").
        threadId = sbn.tag.let {
            Regex("thread_id:\\d+").find(it)?.value?.let {
                ThreadId(
                    Regex("\\d+").find(it)?.value ?: throw IllegalArgumentException("ThreadId must not be null, threadId numbers not found.")
                )
            } ?: throw IllegalArgumentException("ThreadId must not be null, threadId not found.")
        }
        // A tag part such as "direct|456;" gives UserId("456"); without the trailing semicolon
        // nothing matches.
        userId = sbn.tag.let {
            Regex("direct\\|\\d+;").find(it)?.value?.let {
                UserId(
                    Regex("\\d+").find(it)?.value ?: throw IllegalArgumentException("UserId must not be null, userId numbers not found.")
                )
            } ?: throw IllegalArgumentException("UserId must not be null, userId not found.")
        }
        threadUserId = ThreadUserId(threadId = threadId, userId = userId)
        // With the generic "Instagram" title the sender name is read from the text; otherwise the "さん" suffix is dropped when the text confirms it.
        title2 = super.title?.let {
            if (it == "Instagram") {
                text?.let {
                    // For text "Bob: Ann: hi" the greedy match is ": Ann:", giving "Ann"; "Ann:
                    // hi" falls to the next pattern, and text with no colon keeps the title.
                    val noNickName = Regex(": (.*):").find(it)?.value?.substringAfter(": ")?.substringBefore(":")
                    if (noNickName != null) noNickName
                    else Regex("^(.*):").find(it)?.value?.substringBefore(":")
                } ?: it
            } else {
                val nickName = it.substringBefore("さん")
                // Title "Annさん" with text ending "Ann: " gives "Ann".
                nickName.takeIf { text?.endsWith("${nickName}: ") ?: false } ?: it
            }
        } ?: throw IllegalArgumentException("Title must not be null.")
        if (sbn.packageName != MessagingApp.Instagram.packageName) {
            throw IllegalArgumentException("This package is not instagram.")
        }
    }

    companion object
}
