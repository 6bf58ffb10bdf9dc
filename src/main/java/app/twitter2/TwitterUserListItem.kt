/*
 * Fills a Groupie adapter with one TwitterUserRow for each item of a talk-list state. Each row's
 * title and item clicks are wired into TalkAction events for the view model. The constructor fills
 * the adapter once, and updateItems later replaces the rows from a new state.
 */
package app.twitter2

import com.xwray.groupie.GroupieAdapter as ItemSection
import app.twitter3.NotificationTitle
import talklist.TwitterIconItem
import talklist.TalkListState as TwitterUserListBindingModel

class TwitterUserListItem(
    twitterUserListBindingModel: TwitterUserListBindingModel,
    private val viewModel: TalkListViewModel
) : ItemSection() {

    init {
        addAll(createItems(twitterUserListBindingModel))
    }

    /**
     * Rows get lambdas rather than the view model, so only this class sends actions. Each call
     * builds fresh rows.
     */
    private fun createItems(twitterUserListBindingModel: TwitterUserListBindingModel): List<TwitterUserRow> = twitterUserListBindingModel
        .items().map { m ->
            TwitterUserRow(
                m,
                { twitterTitle -> onTitleClicked(twitterTitle) },
                { twitterIconItem -> onItemClicked(twitterIconItem) }
            )
        }

    private fun onTitleClicked(twitterTitle: NotificationTitle) {
        viewModel.handleAction(TalkAction.TitleClicked(twitterTitle))
    }

    private fun onItemClicked(twitterIconItem: TwitterIconItem) {
        viewModel.handleAction(TalkAction.ItemClicked(twitterIconItem))
    }

    /**
     * Used for later states, because init has already added rows and another addAll would
     * duplicate them.
     */
    fun updateItems(twitterUserListBindingModel: TwitterUserListBindingModel) = update(createItems(twitterUserListBindingModel))
}
