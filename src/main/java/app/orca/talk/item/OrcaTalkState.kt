package app.orca.talk.item

/** The Messenger tab's list: its rows and what the list's menu and close-ad card offer. */
data class OrcaTalkState(
    val isPremium: Boolean,
    val showCloseAd: Boolean,
    val items: List<ItemViewModel>,
) {
    val hasNotice: Boolean get() = showCloseAd
    val canMarkAllRead: Boolean get() = items.any { !it.isRead }
    val canDeleteAll: Boolean get() = items.isNotEmpty()
    val adsHidden: Boolean get() = isPremium
}
