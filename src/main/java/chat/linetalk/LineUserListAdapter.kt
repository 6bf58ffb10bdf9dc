/*
 * Turns a binding model's recent-message list into Groupie list rows. User entries become message
 * rows wired to the open and long-press callbacks, native ad entries become ad rows, and
 * offer-wall entries become a banner row whose image URL is read from remote config. Rows are
 * built once at construction and rebuilt whenever updateBindingModel supplies a new model.
 */
package chat.linetalk

import app.line.notification.ChatId
import app.remoteconfig.RemoteConfigClient
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import ui.listitem.LineUserListBindingModel
import ui.listitem.ListItem

class LineUserListAdapter(
    lineUserListBindingModel: LineUserListBindingModel,
    private val onClick: (ChatId) -> Unit,
    private val onLongClick: (ListItem.UserItem) -> Unit,
    private val onOfferWallPromotionClick: () -> Unit,
    private val remoteConfigClient: RemoteConfigClient,
) : GroupieAdapter() {

    /**
     * Holds the model most recently shown, which loadAds reads, so updateBindingModel replaces it
     * before rebuilding the rows.
     */
    private var bindingModel = lineUserListBindingModel

    init {
        addAll(buildItems(lineUserListBindingModel))
    }

    private fun buildItems(bindingModel: LineUserListBindingModel): List<Item<*>> {
        val items = ArrayList<Item<*>>()
        // Rows keep the order of the model's list.
        bindingModel.recentMessageList.forEach { item ->
            when (item) {
                is ListItem.UserItem -> {
                    items.add(
                        LineRecentMessageItem(
                        item,
                        onClick,
                        onLongClick,
                    )
                    )
                }

                is ListItem.NativeAdItem -> {
                    items.add(
                        NativeAdItem(
                        item.nativeAd
                    )
                    )
                }

                is ListItem.SkyfallOfferWallItem -> {
                    // The URL is read each time rows are built, so a changed remote value appears
                    // on the next updateBindingModel; OfferWallAdItem accepts null here.
                    val skyfallUrl = remoteConfigClient.skyfallUserBannerUrl
                    items.add(
                        OfferWallAdItem(
                        onOfferWallPromotionClick,
                        skyfallUrl
                    )
                    )
                }
            }
        }
        return items
    }

    fun loadAds() {
        bindingModel.recentMessageList.filterIsInstance<ListItem.NativeAdItem>()
            .forEach {
                it.destroy()
            }
    }

    fun updateBindingModel(updated: LineUserListBindingModel) {
        this.bindingModel = updated
        // Groupie's update diffs this full new list against the current rows instead of clearing
        // and re-adding them.
        update(buildItems(updated))
    }
}
