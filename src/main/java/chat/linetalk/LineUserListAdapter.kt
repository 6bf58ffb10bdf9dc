package chat.linetalk

import adapter.DataBindingAdapter
import app.remoteconfig.RemoteConfigClient
import item.DataBindingItem
import ui.listitem.LineUserListBindingModel
import ui.listitem.ListItem

class LineUserListAdapter(
    lineUserListBindingModel: LineUserListBindingModel,
    private val onClick: (ListItem.UserItem) -> Unit,
    private val onLongClick: (ListItem.UserItem) -> Unit,
    private val onOfferWallPromotionClick: () -> Unit,
    private val remoteConfigClient: RemoteConfigClient,
) : DataBindingAdapter() {

    /**
     * Holds the latest model so loadAds walks the same list the adapter last built from.
     */
    private var bindingModel = lineUserListBindingModel

    init {
        addItems(buildItems(lineUserListBindingModel))
    }

    private fun buildItems(bindingModel: LineUserListBindingModel): List<DataBindingItem> {
        val items = ArrayList<DataBindingItem>()
        // Produces one row per entry in list order, so row positions match recentMessageList
        // indices.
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
                    // The URL is read again on every build, so a changed remote value shows up on
                    // the next updateBindingModel.
                    val skyfallUrl = remoteConfigClient.getSkyfallUserBannerUrl()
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
        // The field is replaced before rebuilding so loadAds and the shown rows always refer to
        // the same model.
        updateItems(buildItems(updated))
    }
}
