/*
 * Shows the user's chat conversations in a RecyclerView and turns taps, long presses and menu
 * choices into ChatListAction values sent to LineTalkViewModel. Two outputs of that view model
 * drive the screen: the messages LiveData updates the list adapter and the close-ad card, and the
 * uiState flow carries MainListAction events that open the talk screen, show menus or show toasts.
 * Some menu choices dispatch further actions back to the same view model, and the delete choices
 * only do so after a confirmation dialog. MainViewModel and AppUpdateViewModel are shared with the
 * host activity: onResume reports this fragment as the current one, and the update snackbar
 * appears once a download has finished while this fragment is current. The adapter outlives the
 * view so that loadAds can run on it in onDestroy.
 */
package chat.linetalk

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.BannerAdFragment
import app.UserDeleteDialog
import app.databinding.fragmentDataBinding
import app.databinding2.CoordinatorBaseBinding as FragmentLineUserListBinding
import app.line.notification.ChatId
import app.remoteconfig.RemoteConfigClient
import app.ext.showToast
import app.ui2.DialogHelper
import app.ui2.SnackbarHelper
import app.util.collectWithLifecycle
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.line.talk.LineTalkActivity
import com.drarero.nozokimi.ui.main.AppUpdateViewModel
import com.drarero.nozokimi.ui.main.MainTutorialTarget
import com.drarero.nozokimi.ui.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.listitem.LineUserListBindingModel
import ui.listitem.ListItem

@AndroidEntryPoint
class LineUserListFragment :
    Hilt_LineUserListFragment(R.layout.fragment_line_user_list) {

    @Inject
    lateinit var remoteConfigClient: RemoteConfigClient

    private val binding: FragmentLineUserListBinding by fragmentDataBinding()

    /**
     * Scoped to this fragment, while mainViewModel and adViewModel below are activity-scoped and
     * shared with the host activity and its other fragments.
     */
    private val viewModel: LineTalkViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val adViewModel: AppUpdateViewModel by activityViewModels()

    /**
     * Bridges onDestroyView and onDestroy, because the binding, and with it the RecyclerView's
     * adapter, belongs to the view that is already gone by onDestroy.
     */
    private var lastAdapter: LineUserListAdapter? = null

    companion object {
        fun newInstance() = LineUserListFragment()
    }

    private fun openTalkActivity(chatId: ChatId) {
        val intent = LineTalkActivity.createIntent(requireContext(), chatId).apply {
            // CLEAR_TOP brings an existing LineTalkActivity forward and clears the activities
            // above it, rather than stacking another copy on top.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    /**
     * Each button is added only when it applies, so a premium user with no unread and no recent
     * messages gets a dialog with no items.
     */
    private fun showUserListMenu(userListBindingModel: LineUserListBindingModel) {
        val items: MutableList<DialogHelper.DialogButton> = mutableListOf()
        if (userListBindingModel.hasUnreadUserItems) {
            val mark = DialogHelper.DialogButton(R.string.action_dialog__all_read) {
                viewModel.dispatch(ChatListAction.MarkAsReadAllClick)
            }
            items.add(mark)
        }
        if (userListBindingModel.hasRecentMessages) {
            val delete = DialogHelper.DialogButton(R.string.action_dialog__all_delete) {
                // Delete-all goes through the confirmation dialog, while mark-all-read dispatches
                // at once.
                showConfirmDialog {
                    viewModel.dispatch(ChatListAction.DeleteAllClick)
                }
            }
            items.add(delete)
        }
        if (!userListBindingModel.isPremium)
            items.add(DialogHelper.DialogButton(R.string.action_dialog__hide_ads) {
                viewModel.dispatch(ChatListAction.FabHideAdsClick)
            })
        DialogHelper.showListDialog(requireContext(), items = items)
    }

    /**
     * Cancelling does nothing, so the given action runs only on confirm.
     */
    private fun showConfirmDialog(onYesClicked: () -> Unit) {
        UserDeleteDialog(requireContext(), object : UserDeleteDialog.UserDeleteListener {
            override fun onUserDeleteCancel() {
            }

            override fun onUserDeleteConfirm() {
                onYesClicked()
            }
        }).show()
    }

    /**
     * The talk button is always listed first. Mark-as-read is listed only for unread chats, and
     * delete needs confirmation. The title is used as the dialog title and is also passed with
     * each action.
     */
    private fun showRecentMessageMenu(recentMessageBindingModel: ListItem.UserItem) {
        val items: MutableList<DialogHelper.DialogButton> = mutableListOf()
        items.add(DialogHelper.DialogButton(R.string.user_dialog_label_talk) {
            openTalkActivity(recentMessageBindingModel.chatId)
        })
        if (recentMessageBindingModel.isUnread) {
            items.add(DialogHelper.DialogButton(R.string.user_dialog_label_already_read) {
                viewModel.dispatch(
                    ChatListAction.MarkAsReadClick(
                        recentMessageBindingModel.chatId,
                        recentMessageBindingModel.title
                    )
                )
            })
        }
        items.add(DialogHelper.DialogButton(R.string.user_dialog_label_delete) {
            showConfirmDialog {
                viewModel.dispatch(
                    ChatListAction.DeleteClick(
                        recentMessageBindingModel.chatId,
                        recentMessageBindingModel.title
                    )
                )
            }
        })
        DialogHelper.showListDialog(
            requireContext(),
            recentMessageBindingModel.title,
            items = items
        )
    }

    /**
     * Maps each ReadDeleteAction to a toast. Deleted and MarkAsRead insert their title into the
     * message, the "all" variants use fixed text, and PremiumHideAds passes extra arguments to
     * showToast.
     */
    private fun showSnackbarEvent(toastEvent: MainListAction.ReadDeleteAction) {
        when (toastEvent) {
            is MainListAction.ReadDeleteAction.Deleted -> requireContext().showToast(
                getString(R.string.snack_deleted_talk, toastEvent.title))

            MainListAction.ReadDeleteAction.DeletedAll -> requireContext().showToast(
                getString(R.string.snack_deleted_all_talks))

            is MainListAction.ReadDeleteAction.MarkAsRead -> requireContext().showToast(
                getString(R.string.snack_read_talk, toastEvent.title))

            MainListAction.ReadDeleteAction.MarkAsReadAll -> requireContext().showToast(
                getString(R.string.snack_read_all_talks))

            MainListAction.ReadDeleteAction.PremiumHideAds -> requireContext().showToast(
                getString(R.string.common__close_ad_toast),
                true,
                1
            )
        }
    }

    private fun showUndoSnackbar() {
        // The snackbar's callback unregisters the install listener on the shared adViewModel.
        SnackbarHelper.showUpdateSnackbar(binding.coordinatorPlaceSnackbar) { adViewModel.unregisterInstallListener() }
    }

    /**
     * The as? cast makes this a no-op when no messages were emitted and no adapter was set. The
     * adapter is kept until onDestroy(), where loadAds() runs.
     */
    override fun onDestroyView() {
        lastAdapter = binding.recyclerView2.adapter as? LineUserListAdapter
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Runs on the adapter kept from the last view, then drops the reference so the fragment
        // does not hold the adapter after it is destroyed.
        lastAdapter?.loadAds()
        lastAdapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Marks this fragment as current in the shared fragmentRequests. Both snackbar observers
        // at the end of onViewCreated compare against this class.
        mainViewModel.openFragment(LineUserListFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // With the view's lifecycle owner set, LiveData bound in the layout updates only while
            // the view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LineUserListFragment.viewModel
        }

        binding.closeButton.setOnClickListener {
            viewModel.dispatch(ChatListAction.FabClick)
        }

        // Uses replace rather than add, so when the view is recreated the container holds one
        // banner fragment instead of stacking a new one on the old.
        childFragmentManager.beginTransaction()
            .replace(binding.frameContainer.id,
                BannerAdFragment.newInstance(getString(R.string.banner_ad_id)))
            .commit()

        binding.recyclerView2.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reports true only while the user's finger drags the list. A fling goes
                    // DRAGGING, SETTLING, IDLE and reports true, then false, false.
                    mainViewModel.onScrollingChanged(newState == RecyclerView.SCROLL_STATE_DRAGGING)
                }
            })
        }

        // Hidden until the first messages emission decides whether the close-ad card should show.
        binding.cardView.visibility = View.GONE
        viewModel.messages.observe(viewLifecycleOwner) { userListBindingModel ->
            binding.cardView.apply {
                if (userListBindingModel.shouldShowCloseAdButton) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        viewModel.dispatch(ChatListAction.CloseAdClick)
                    }
                } else {
                    visibility = View.GONE
                }
            }

            binding.recyclerView2.apply {
                // The first emission for a view builds the adapter with its click callbacks, and
                // later emissions update that adapter instead of replacing it. A recreated view
                // starts with no adapter, so it gets a new one.
                if (adapter is LineUserListAdapter)
                    (adapter as LineUserListAdapter).updateBindingModel(userListBindingModel)
                else
                    adapter = LineUserListAdapter(
                        lineUserListBindingModel = userListBindingModel,
                        onClick = { chatId ->
                            viewModel.dispatch(
                                ChatListAction.LineUserClick(chatId)
                            )
                        },
                        onLongClick = { userItem ->
                            viewModel.dispatch(
                                ChatListAction.LineUserLongClick(userItem)
                            )
                        },
                        onOfferWallPromotionClick = {
                            viewModel.dispatch(
                                ChatListAction.OfferWallPromotionClick
                            )
                        },
                        remoteConfigClient = remoteConfigClient
                    )
            }
        }

        // Collection is tied to the view lifecycle, so menus, navigation and toasts are triggered
        // only while the view exists. Each event type maps to one handler.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is MainListAction.MoveToTalk -> openTalkActivity(uiState.chatId)
                is MainListAction.MoveToPremium -> mainViewModel.showPromotion(uiState.from)
                // Offer-wall promotion always uses the fixed OfferWallPromotion target, while
                // MoveToPremium forwards its own source.
                MainListAction.MoveToOfferWall -> mainViewModel.showPromotion(MainTutorialTarget.OfferWallPromotion)
                is MainListAction.ShowUserActionDialog -> showRecentMessageMenu(uiState.userItem)
                is MainListAction.ShowActionDialog -> showUserListMenu(uiState.lineUserListBindingModel)
                is MainListAction.ReadDeleteAction -> showSnackbarEvent(uiState)
            }
        }

        // The update snackbar is shown only while this fragment is the current one.
        adViewModel.downloadedState.observe(viewLifecycleOwner) { isDownloaded ->
            if (mainViewModel.fragmentRequests.value == LineUserListFragment::class.java
                && isDownloaded == true
            )
                showUndoSnackbar()
        }

        // Covers the other order of events: if the download finished first, the snackbar appears
        // when this fragment later becomes current. Together with the observer above, whichever of
        // the two conditions is met last shows it.
        mainViewModel.fragmentRequests.observe(viewLifecycleOwner) { fragmentClass ->
            if (fragmentClass == this::class.java && adViewModel.downloadedState.value == true)
                showUndoSnackbar()
        }
    }
}
