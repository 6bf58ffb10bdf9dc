package talklist

/** The X tab's list: its rows and what the list's menu and close-ad card offer. */
data class TalkListState(
    val isPremium: Boolean,
    val showCloseAd: Boolean,
    val items: List<TwitterIconItem>,
) {
    val isAdCloseVisible: Boolean get() = showCloseAd
    val showMarkAllRead: Boolean get() = items.any { it.isUnread }
    val showDeleteAll: Boolean get() = items.isNotEmpty()
    val isAdFree: Boolean get() = isPremium

    /** The rows, in the call form the list adapter uses. */
    fun items(): List<TwitterIconItem> = items
}
