/*
 * Holds the state a recent-messages list screen binds to: the premium flag, whether to show the
 * close-ad button, and the rows to display. It also derives two checks from those rows: whether
 * there are any rows, and whether any user row has unread messages. Equality uses the three
 * constructor values.
 */
package ui.listitem

class LineUserListBindingModel(
    val isPremium: Boolean,
    val shouldShowCloseAdButton: Boolean,
    val recentMessageList: List<ListItem>
) {
    fun hasRecentMessages(): Boolean = recentMessageList.isNotEmpty()

    /**
     * Only UserItem rows count, so ad and offer-wall rows are ignored. For unread counts of 0 and
     * 3 the result is true. For an empty list it is false.
     */
    fun hasUnreadUserItems(): Boolean =
        recentMessageList
            .filterIsInstance<ListItem.UserItem>()
            .any { it.unreadCount > 0 }

    /** The property forms LineUserListFragment reads. */
    val hasRecentMessages: Boolean get() = hasRecentMessages()
    /**
     * Each read filters the whole list again. Nothing is cached.
     */
    val hasUnreadUserItems: Boolean get() = hasUnreadUserItems()

    override fun toString(): String {
        return "LineUserListBindingModel(isPremium=$isPremium, shouldShowCloseAdButton=$shouldShowCloseAdButton, recentMessageList=$recentMessageList)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineUserListBindingModel) return false

        if (isPremium != other.isPremium) return false
        if (shouldShowCloseAdButton != other.shouldShowCloseAdButton) return false
        if (recentMessageList != other.recentMessageList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isPremium.hashCode()
        result = 31 * result + shouldShowCloseAdButton.hashCode()
        result = 31 * result + recentMessageList.hashCode()
        return result
    }
}
