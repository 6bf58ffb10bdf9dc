/*
 * Shows a list of talk threads with an optional notice card, a banner ad and an update snackbar,
 * and turns user taps into events dispatched to a fragment-scoped view model. That view model's
 * state LiveData drives the notice card and the list adapter, while its event stream drives
 * navigation, action dialogs, delete confirmations and toasts. Two activity-scoped view models are
 * shared with the host: one is told which fragment is open and whether the list is being dragged,
 * the other reports download state. The update snackbar appears only when both "downloaded" and
 * "this fragment requested" hold, and it is checked from both observers so either order of arrival
 * works.
 */
package app.orca.talk

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.BannerAdFragment
import app.orca.talk.item.ItemViewModel
import app.orca.talk.item.OrcaTalkState as UserListItem
import com.drarero.nozokimi.R
import app.databinding2.PlaceBaseBinding as FragmentOrcaUserListBinding
import com.drarero.nozokimi.ui.main.AppUpdateViewModel
import com.drarero.nozokimi.ui.main.MainTutorialTarget
import com.drarero.nozokimi.ui.main.MainViewModel
import com.drarero.nozokimi.ui.orca.talk.OrcaTalkActivity
import app.databinding.fragmentDataBinding
import app.UserDeleteDialog
import app.ext.showToast
import app.util.collectWithLifecycle
import app.ui2.DialogHelper
import app.ui2.SnackbarHelper
import app.notify.orca.OrcaThreadTag

class OrcaUserListFragment : BaseFragment(R.layout.fragment_orca_user_list) {
    private val binding: FragmentOrcaUserListBinding by fragmentDataBinding()
    
    private val viewModel: OrcaTalkViewModel by viewModels()
    
    private val mainViewModel: MainViewModel by activityViewModels()
    
    private val adViewModel: AppUpdateViewModel by activityViewModels()
    
    override fun onResume() {
        // Runs on every resume, including return from the talk activity, so the host view model is
        // told again that this list is the open fragment.
        super.onResume()
        mainViewModel.openFragment(OrcaUserListFragment::class.java)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            // The qualifier is needed because inside binding.apply a bare viewModel means the
            // binding's property, so the assignment below would copy that property onto itself.
            this@OrcaUserListFragment.viewModel.let {
                viewModel = it
                closeButton.setOnClickListener(::onActionButtonClick)
            }
        }
        
        childFragmentManager.apply {
            // Replace removes any fragment the container already holds, so a re-created view ends
            // up with a single banner rather than a stacked one.
            beginTransaction().replace(
                binding.frameContainer.id,
                BannerAdFragment.newInstance(getString(R.string.banner_ad_id)),
            ).commit()
        }
        
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        
                        // Reports true only while a finger drags the list; idle and settling
                        // states both report false.
                        mainViewModel.onScrollingChanged(newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    }
                },
            )
        }

        // Hidden until the first state arrives; bindUserListModel shows it only when that state
        // has a notice.
        binding.cardView.visibility = View.GONE

        viewModel.state.observe(viewLifecycleOwner, ::bindUserListModel)

        // Events are one-shot, so each is handled once while the view lifecycle is active, unlike
        // the state, which is re-delivered on re-observation.
        viewModel.eventStream.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UserListEvent.OpenTalk -> startTalkActivity(event.tag)
                is UserListEvent.ShowUserListActions -> showUserListActions(event.userListItem)
                is UserListEvent.ShowRecentMessageActions -> showRecentMessageActions(event.recentMessage)
                is UserListEvent.ShowPromotion -> mainViewModel.showPromotion(event.from)
                is UserListEvent.Toast -> handleToastEvent(event)
            }
        }

        adViewModel.downloadedState.observe(viewLifecycleOwner, ::onDownloadedStateChanged)

        mainViewModel.fragmentRequests.observe(viewLifecycleOwner, ::onActiveTabChanged)
    }

    private fun startTalkActivity(tag: OrcaThreadTag) {
        startActivity(
            OrcaTalkActivity.createIntent(requireContext(), tag).apply {
                // CLEAR_TOP means an existing talk activity in the task is brought forward with
                // the activities above it removed, instead of a second copy being stacked.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            },
        )
    }

    /**
     * The first state after a view is created builds the adapter; every later state is passed to
     * the existing adapter's updateUsers. The card listener is set again on each visible state,
     * which is harmless since it replaces the old one.
     */
    private fun bindUserListModel(model: UserListItem) {
        with(binding.cardView) {
            if (model.hasNotice) {
                visibility = View.VISIBLE
                setOnClickListener(::onNoticeClick)
            } else {
                visibility = View.GONE
            }
        }

        with(binding.recyclerView) {
            (adapter as? OrcaUserListAdapter)
                ?.updateUsers(model)
                ?: run {
                    adapter =
                        OrcaUserListAdapter(
                            userListItem = model,
                            onTalkSelected = ::onTalkSelected,
                            onRecentMessageSelected = ::onRecentMessageSelected,
                        )
                }
        }
    }

    /**
     * Tapping the notice card dispatches the close-ad event, which matches the CloseAd toast
     * handled further down.
     */
    private fun onNoticeClick(view: View) {
        viewModel.dispatch(OrcaUserEvent.OnCloseAdClick)
    }

    private fun onTalkSelected(tag: OrcaThreadTag) {
        viewModel.dispatch(OrcaUserEvent.OnOrcaUserClick(tag))
    }

    private fun onRecentMessageSelected(bindingModel: ItemViewModel) {
        viewModel.dispatch(OrcaUserEvent.OnOrcaUserLongClick(bindingModel))
    }

    /**
     * Covers the case where the download finishes while this fragment is already the requested
     * one.
     */
    private fun onDownloadedStateChanged(downloaded: Boolean?) {
        if (mainViewModel.fragmentRequests.value == OrcaUserListFragment::class.java &&
            downloaded == true
        ) {
            showSnackbar()
        }
    }

    /**
     * Covers the other order: this fragment becomes the requested one after the download has
     * already finished.
     */
    private fun onActiveTabChanged(clazz: Class<*>?) {
        if (clazz == this::class.java) {
            if (adViewModel.downloadedState.value == true) {
                showSnackbar()
            }
        }
    }

    /**
     * Each button appears only when its flag allows it; for example, a state with canMarkAllRead
     * true, canDeleteAll false and adsHidden true yields a one-button list. If all three flags
     * disallow, the dialog is still shown, with no buttons.
     */
    private fun showUserListActions(model: UserListItem) {
        val items =
            mutableListOf<DialogHelper.DialogButton>().apply {
                if (model.canMarkAllRead) {
                    add(
                        DialogHelper.DialogButton(R.string.action_dialog__all_read) {
                            requestAllRead()
                        },
                    )
                }
                if (model.canDeleteAll) {
                    add(
                        DialogHelper.DialogButton(R.string.action_dialog__all_delete) {
                            confirmAllDelete()
                        },
                    )
                }
                if (!model.adsHidden) {
                    add(
                        DialogHelper.DialogButton(R.string.action_dialog__hide_ads) {
                            requestHideAds()
                        },
                    )
                }
            }

        DialogHelper.showListDialog(
            context = requireContext(),
            items = items,
        )
    }

    private fun requestAllRead() {
        viewModel.dispatch(OrcaUserEvent.OnMarkAsReadAllClick)
    }

    /**
     * Only deletion goes through a confirmation dialog; marking read and hiding ads dispatch at
     * once.
     */
    private fun confirmAllDelete() {
        showConfirmDialog { requestAllDelete() }
    }

    private fun requestAllDelete() {
        viewModel.dispatch(OrcaUserEvent.OnDeleteAllClick)
    }

    private fun requestHideAds() {
        viewModel.dispatch(OrcaUserEvent.OnFabHideAdsClick)
    }

    /**
     * Cancel does nothing, so the callback runs only on confirm.
     */
    private fun showConfirmDialog(onYesClicked: () -> Unit) {
        UserDeleteDialog(
            requireContext(),
            object : UserDeleteDialog.UserDeleteListener {
                override fun onUserDeleteCancel() = Unit

                override fun onUserDeleteConfirm() {
                    onYesClicked()
                }
            },
        ).show()
    }

    /**
     * Open and delete are always offered; mark-read is added only for unread items, so the order
     * is open, then read if unread, then delete.
     */
    private fun showRecentMessageActions(model: ItemViewModel) {
        val items = mutableListOf<DialogHelper.DialogButton>()

        items.add(
            DialogHelper.DialogButton(R.string.user_dialog_label_talk) {
                openRecentTalk(model)
            },
        )
        if (!model.isRead) {
            items.add(
                DialogHelper.DialogButton(R.string.user_dialog_label_already_read) {
                    requestMarkRead(model)
                },
            )
        }
        items.add(
            DialogHelper.DialogButton(R.string.user_dialog_label_delete) {
                confirmDelete(model)
            },
        )

        DialogHelper.showListDialog(
            context = requireContext(),
            title = model.title,
            items = items,
        )
    }

    private fun openRecentTalk(model: ItemViewModel) {
        startTalkActivity(model.tag)
    }

    /**
     * Tag and title are both sent so the resulting ReadTalk toast can name the talk.
     */
    private fun requestMarkRead(model: ItemViewModel) {
        viewModel.dispatch(
            OrcaUserEvent.OnMarkAsReadClick(
                tag = model.tag,
                title = model.title,
            ),
        )
    }

    private fun confirmDelete(model: ItemViewModel) {
        showConfirmDialog { requestDelete(model) }
    }

    private fun requestDelete(model: ItemViewModel) {
        viewModel.dispatch(
            OrcaUserEvent.OnDeleteClick(
                tag = model.tag,
                title = model.title,
            ),
        )
    }

    /**
     * Each toast comes from a string resource; the single-talk variants format in the title
     * carried by the event.
     */
    private fun handleToastEvent(toastEvent: UserListEvent.Toast) {
        when (toastEvent) {
            is UserListEvent.Toast.ReadTalk -> requireContext().showToast(
                getString(R.string.snack_read_talk, toastEvent.title),
            )

            UserListEvent.Toast.ReadAll -> requireContext().showToast(
                getString(R.string.snack_read_all_talks),
            )

            is UserListEvent.Toast.DeletedTalk -> requireContext().showToast(
                getString(R.string.snack_deleted_talk, toastEvent.title),
            )

            UserListEvent.Toast.DeletedAll -> requireContext().showToast(
                getString(R.string.snack_deleted_all_talks),
            )

            // Only this toast passes extra arguments, a true flag and Toast.LENGTH_LONG, so it
            // stays on screen longer than the others.
            UserListEvent.Toast.CloseAd -> requireContext().showToast(
                getString(R.string.common__close_ad_toast),
                true,
                Toast.LENGTH_LONG,
            )
        }
    }

    private fun showSnackbar() {
        SnackbarHelper.showUpdateSnackbar(binding.coordinatorPlaceSnackbar, ::onSnackbarAction)
    }

    /**
     * The snackbar's action only unregisters the install listener held by the shared update view
     * model.
     */
    private fun onSnackbarAction() {
        adViewModel.unregisterInstallListener()
    }

    /**
     * The close button dispatches OnFabClick.
     */
    private fun onActionButtonClick(view: View) {
        viewModel.dispatch(OrcaUserEvent.OnFabClick)
    }

    companion object {
        fun newInstance(): OrcaUserListFragment = OrcaUserListFragment()
    }
}
