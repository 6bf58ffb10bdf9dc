/*
 * Shows the user's conversation list in a RecyclerView fed by the recentMessages LiveData of
 * TalkListViewModel, and turns each one-shot event from its actionFlow into an activity launch, a
 * list dialog, a confirmation dialog or a toast. Every user input (FAB, ad-close card, dialog
 * buttons) goes back to the view model as a TalkAction through handleAction, so the fragment keeps
 * no list state of its own. Two observers read both MainViewModel.fragmentRequests and
 * AppUpdateViewModel.downloadedState, so the update snackbar can appear whichever of the two
 * changes last. onResume hands this class to MainViewModel.openFragment each time the fragment
 * returns to the foreground.
 */
package app.twitter2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.UserDeleteDialog
import ads.BannerAdFragment
import app.databinding.fragmentDataBinding
import app.databinding2.TalkFragmentBaseBinding
import app.ext.showToast
import talklist.TwitterIconItem
import talklist.TalkListState as UserListBindingModel
import app.twitter3.NotificationTitle
import app.ui2.DialogHelper
import app.ui2.DialogHelper.DialogButton
import app.ui2.SnackbarHelper
import app.util.collectWithLifecycle
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.main.AppUpdateViewModel
import com.drarero.nozokimi.ui.main.MainTutorialTarget
import com.drarero.nozokimi.ui.main.MainViewModel
import com.drarero.nozokimi.ui.twitter.talk.TwitterTalkActivity

class TwitterUserListFragment : BaseFragment(R.layout.fragment_twitter_user_list) {
    private val binding: TalkFragmentBaseBinding by fragmentDataBinding()
    /**
     * Scoped to this fragment, while the two activityViewModels below are shared with the host
     * activity and its other fragments.
     */
    private val userListViewModel by viewModels<TalkListViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val actionViewModel by activityViewModels<AppUpdateViewModel>()

    override fun onResume() {
        super.onResume()
        mainViewModel.openFragment(TwitterUserListFragment::class.java)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to the view lifecycle rather than the fragment stops data-binding observation
        // when the view is destroyed, even if the fragment instance lives on in the back stack.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = userListViewModel

        // replace rather than add, so the banner container never holds more than one ad fragment
        // when the view is built again.
        childFragmentManager
            .beginTransaction()
            .replace(
                binding.mFrameContainerBanner.id,
                BannerAdFragment.newInstance(getString(R.string.banner_ad_id)),
            ).commit()

        binding.mRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Only an active finger drag counts as scrolling; SETTLING after a fling
                        // and IDLE both report false.
                        mainViewModel.onScrollingChanged(newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    }
                },
            )
        }

        binding.mFab.setOnClickListener {
            userListViewModel.handleAction(TalkAction.FabClick)
        }
        // Hidden until the first recentMessages emission decides whether the ad-close card shows.
        binding.mCardView.visibility = View.GONE
        userListViewModel.recentMessages.observe(viewLifecycleOwner) { recentMessages ->
            binding.mCardView.apply {
                // The click listener is set again on each visible emission, replacing the one
                // before, so a click always sends AdClose to the current view model.
                if (recentMessages.isAdCloseVisible) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        userListViewModel.handleAction(TalkAction.AdClose)
                    }
                } else {
                    visibility = View.GONE
                }
            }
            binding.mRecyclerView.apply {
                // Copying the property into a local lets the is-check smart-cast it. The first
                // emission creates the adapter with the view model, and later ones only call
                // updateItems on that same instance, so the adapter is not swapped.
                val adapter = adapter
                if (adapter is TwitterUserListItem) {
                    adapter.updateItems(recentMessages)
                } else {
                    this.adapter =
                        TwitterUserListItem(recentMessages, userListViewModel)
                }
            }
        }

        // Collected only while the view lifecycle allows, and the when covers each
        // TwitterUserListEvent subtype without an else branch.
        userListViewModel.actionFlow.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is TwitterUserListEvent.OpenTalk ->
                    startTalk(event.title)

                is TwitterUserListEvent.ShowTutorial -> {
                    // Forwards the event's origin to the activity-wide view model, which shows the
                    // promotion.
                    mainViewModel.showPromotion(event.from)
                }

                is TwitterUserListEvent.ShowRecentMenu ->
                    showRecentMenuItems(event.item)

                is TwitterUserListEvent.ShowListMenu ->
                    showListMenuItems(event.viewModel)

                is TwitterUserListEvent.ShowToast ->
                    showToastEvent(event)
            }
        }

        // The update snackbar is shown only while this fragment is the current one and the update is downloaded.
        actionViewModel.downloadedState.observe(viewLifecycleOwner) { isDownloaded ->
            if (mainViewModel.fragmentRequests.value == TwitterUserListFragment::class.java &&
                isDownloaded == true
            ) {
                showSnackbar()
            }
        }

        // Counterpart of the observer above. The snackbar shows when the download completes while
        // this fragment is current, or when this fragment becomes current after the download has
        // completed.
        mainViewModel.fragmentRequests.observe(viewLifecycleOwner) { fragment ->
            if (fragment == this::class.java &&
                actionViewModel.downloadedState.value == true
            ) {
                showSnackbar()
            }
        }
    }

    private fun startTalk(twitterTitle: NotificationTitle) {
        val context = requireContext()
        val intent = TwitterTalkActivity.createIntent(context, twitterTitle).apply {
            // CLEAR_TOP finishes any activities above an existing TwitterTalkActivity in the task
            // instead of stacking a second copy on top.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    private fun showListMenuItems(userListBindingModel: UserListBindingModel) {
        // Each button depends on a flag of the list state. If showMarkAllRead and showDeleteAll
        // are both false and isAdFree is true, the dialog gets an empty item list.
        val buttonList =
            buildList {
                if (userListBindingModel.showMarkAllRead) {
                    add(
                        DialogButton(
                            titleRes = R.string.action_dialog__all_read,
                            onClick = { userListViewModel.handleAction(TalkAction.MarkAllRead) },
                        ),
                    )
                }
                if (userListBindingModel.showDeleteAll) {
                    add(
                        DialogButton(
                            titleRes = R.string.action_dialog__all_delete,
                            onClick = {
                                confirmDialog {
                                    userListViewModel.handleAction(TalkAction.DeleteAll)
                                }
                            },
                        ),
                    )
                }
                if (!userListBindingModel.isAdFree) {
                    add(
                        DialogButton(
                            titleRes = R.string.action_dialog__hide_ads,
                            onClick = { userListViewModel.handleAction(TalkAction.HideAds) },
                        ),
                    )
                }
            }

        DialogHelper.showListDialog(
            context = requireContext(),
            items = buttonList,
        )
    }

    /**
     * Runs onYesClicked only from the confirm callback. Cancel does nothing, so the wrapped action
     * is simply dropped.
     */
    private fun confirmDialog(onYesClicked: () -> Unit) {
        UserDeleteDialog(
            requireContext(),
                object : UserDeleteDialog.UserDeleteListener {
                    override fun onUserDeleteCancel() {
                        // no-op
                    }

                    override fun onUserDeleteConfirm() {
                        onYesClicked()
                    }
                },
        ).show()
    }

    /**
     * The per-conversation menu always starts with the talk entry and ends with delete, which
     * needs confirmation. Mark-read is added between them only for unread items, so the dialog has
     * two or three buttons.
     */
    private fun showRecentMenuItems(recentMessageBindingModel: TwitterIconItem) {
        val buttonList =
            buildList {
                add(
                    DialogButton(
                        titleRes = R.string.user_dialog_label_talk,
                        onClick = { startTalk(recentMessageBindingModel.title) },
                    ),
                )
                if (recentMessageBindingModel.isUnread) {
                    add(
                        DialogButton(
                            titleRes = R.string.user_dialog_label_already_read,
                            onClick = {
                                userListViewModel.handleAction(TalkAction.MarkRead(recentMessageBindingModel.title))
                            },
                        ),
                    )
                }
                add(
                    DialogButton(
                        titleRes = R.string.user_dialog_label_delete,
                        onClick = {
                            confirmDialog {
                                userListViewModel.handleAction(TalkAction.Delete(recentMessageBindingModel.title))
                            }
                        },
                    ),
                )
            }

        // Unlike the list menu, this dialog is titled with the selected conversation's title text.
        DialogHelper.showListDialog(
            context = requireContext(),
            title = recentMessageBindingModel.title.text,
            items = buttonList,
        )
    }

    private fun showToastEvent(toastEvent: TwitterUserListEvent.ShowToast) {
        val context = requireContext()
        // DeletedTalk and ReadTalk carry a title that is put into the message string. DeletedAll,
        // ReadAll and AdClosed are matched as single objects, without is.
        when (toastEvent) {
            is TwitterUserListEvent.ShowToast.DeletedTalk ->
                context.showToast(
                    getString(R.string.snack_deleted_talk, toastEvent.title.text),
                )

            TwitterUserListEvent.ShowToast.DeletedAll ->
                context.showToast(
                    getString(R.string.snack_deleted_all_talks),
                )

            is TwitterUserListEvent.ShowToast.ReadTalk ->
                context.showToast(
                    getString(R.string.snack_read_talk, toastEvent.title.text),
                )

            TwitterUserListEvent.ShowToast.ReadAll ->
                context.showToast(
                    getString(R.string.snack_read_all_talks),
                )

            // Only the ad-closed toast passes extra arguments, showing for Toast.LENGTH_LONG
            // instead of the default used by the others.
            TwitterUserListEvent.ShowToast.AdClosed ->
                context.showToast(
                    getString(R.string.common__close_ad_toast),
                    true,
                    Toast.LENGTH_LONG,
                )
        }
    }

    /**
     * Shows the update snackbar in the coordinator layout. Its callback calls
     * unregisterInstallListener on the shared AppUpdateViewModel.
     */
    private fun showSnackbar() {
        SnackbarHelper.showUpdateSnackbar(binding.mCoordinatorLayout) {
            actionViewModel.unregisterInstallListener()
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle setup before it is attached.
         */
        fun newInstance(): TwitterUserListFragment = TwitterUserListFragment()
    }
}
