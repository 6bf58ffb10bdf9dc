/*
 * Shows one message thread as a bottom-anchored chat list with a banner ad and toolbar menu, wired
 * to TalkViewModel in both directions. User input such as the ad-close card, link taps, long
 * presses, menu items and dialog choices is sent to the view model as TalkAction values. Its state
 * comes back as LiveData (title, messages), and its one-shot TalkEffect values arrive through
 * messageEvents and are turned into dialogs, toasts, launches or navigation. Dialog results are
 * either dispatched back as further actions or handled here directly, as with launching the
 * messaging app.
 */
package com.drarero.nozokimi.ui.orca.talk

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import ads.BannerAdFragment
import app.ConfirmDialogs
import app.NeverShowDeleteDialog
import app.databinding.fragmentDataBinding
import app.ext.showToast
import app.notification.MessagingApp
import app.notify.orca.OrcaThreadTag
import app.shell.Clipboard
import app.shell.CustomTabs
import system.AppLauncher as OrcaLauncher
import launcher.ShareAction as ShareChooser
import app.ui2.DialogHelper
import app.util.setToolbarTitle
import app.util.setupMenuProvider
import app.util.collectWithLifecycle
import app.util.overrideLegacyTransition
import com.drarero.nozokimi.R
import app.databinding2.OrcaTalkBaseBinding as FragmentOrcaTalkBinding
import com.drarero.nozokimi.ui.premium.PremiumActivity
import dagger.hilt.android.AndroidEntryPoint
import orca.binding.OrcaMessageBindingModel

@AndroidEntryPoint
internal class TalkFragment :
    Hilt_OrcaTalkFragment(R.layout.fragment_orca_talk),
    MenuProvider {

    private val binding by fragmentDataBinding<FragmentOrcaTalkBinding>()
    private val viewModel by viewModels<TalkViewModel>()

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_talk, menu)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The binding uses the view lifecycle, so its bindings stop when the view is destroyed.
        // The view model observes the fragment's own lifecycle, which outlives the view. Adding
        // the same observer again after the view is recreated is ignored by the lifecycle
        // registry.
        binding.run {
            lifecycleOwner = this@TalkFragment.viewLifecycleOwner
            this@TalkFragment.lifecycle.addObserver(this@TalkFragment.viewModel)
            viewModel = this@TalkFragment.viewModel
        }

        // Using replace rather than add keeps the container to one banner fragment when the view
        // is recreated.
        childFragmentManager.beginTransaction()
            .replace(
                binding.frameContainer.id,
                BannerAdFragment.newInstance(getString(R.string.banner_ad_id))
            )
            .commit()

        val toolbar = binding.toolbar
        toolbar.setupMenuProvider(this, this)
        val recyclerView = binding.recyclerView
        // With stackFromEnd the items fill from the bottom, so a short conversation sits at the
        // bottom like a chat.
        val layoutManager = LinearLayoutManager(requireContext()).also {
            it.stackFromEnd = true
        }
        recyclerView.run {
            this.layoutManager = layoutManager
            // Turning off change animations stops rows from cross-fading each time a message is
            // rebound in place.
            this.itemAnimator?.let { simpleItemAnimator ->
                if (simpleItemAnimator is DefaultItemAnimator) {
                    simpleItemAnimator.supportsChangeAnimations = false
                }
            }
        }
        binding.cardView.setOnClickListener {
            viewModel.dispatch(TalkAction.CloseAdClick)
        }
        viewModel.talkTitle.observe(viewLifecycleOwner) { title ->
            toolbar.setToolbarTitle(
                activity = requireActivity(),
                title = title ?: getString(R.string.empty_title)
            )
        }
        // The first emission creates the adapter and later ones update it in place, so only
        // updates trigger the scroll. On the first load, stackFromEnd already shows the newest
        // messages.
        viewModel.messages.observe(viewLifecycleOwner) { list ->
            val size = list.messages.size
            // Scroll to the last message once the adapter has applied the update
            val scrollAction: () -> Unit = {
                recyclerView.post { recyclerView.smoothScrollToPosition(lastPosition(size)) }
            }
            // Reusing the existing adapter keeps its scroll state and the click lambdas built on
            // the first emission.
            if (recyclerView.adapter is OrcaTalkSection) {
                (recyclerView.adapter as OrcaTalkSection).update(list, scrollAction)
            } else {
                val section = OrcaTalkSection(
                    list,
                    onClickTextLink = { viewModel.dispatch(TalkAction.TextLinkClick(it)) },
                    onLongClickMessage = { viewModel.dispatch(TalkAction.MessageLongClick(it)) }
                )
                recyclerView.adapter = section
            }
        }
        // Effects are collected only while the view lifecycle is active, so no dialog or toast is
        // shown without a view.
        viewModel.messageEvents.collectWithLifecycle(viewLifecycleOwner) { effect ->
            when (effect) {
                is TalkEffect.ShowActionDialog -> {
                    showMessageMenu(effect.messageBindingModel)
                }
                is TalkEffect.ShowConfirmDeleteDialog -> {
                    showBlockDialog(effect.id)
                }
                TalkEffect.LaunchOrca -> {
                    launchOrcaApp()
                }
                TalkEffect.ShowConfirmLaunchDialog -> {
                    showLaunchDialog()
                }
                is TalkEffect.OpenWebLink -> {
                    CustomTabs.launch(requireActivity(), effect.url)
                }
                TalkEffect.MoveToPremium -> {
                    openPremiumScreen()
                }
                TalkEffect.ShowSuggestPremiumToast -> {
                    // The toast uses its long flag and an extra argument of 1 that is passed
                    // straight through to showToast.
                    requireContext().showToast(
                        getString(R.string.common__close_ad_toast),
                        true,
                        1
                    )
                }
                // Finish tells the user the thread is unavailable and then closes the whole
                // hosting activity, not just this fragment.
                TalkEffect.Finish -> {
                    requireContext().showToast(getString(R.string.is_not_available))
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Maps an item count to the last valid index: 5 gives 4, and 0 gives 0 rather than -1, so the
     * smooth scroll never gets a negative position.
     */
    private fun lastPosition(itemCount: Int): Int = if (itemCount > 0) itemCount - 1 else 0

    private fun launchOrcaApp() {
        OrcaLauncher.launchApp(requireContext(), MessagingApp.Messenger.packageName)
    }

    private fun openPremiumScreen() {
        // NEW_TASK with CLEAR_TOP reuses an existing premium activity in the stack instead of
        // stacking a second one. The transition slides it up with no exit animation for this
        // screen.
        PremiumActivity.createIntent(requireContext(), false).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
            requireActivity().overrideLegacyTransition(R.anim.slide_in_up, 0)
        }
    }

    private fun shareText(text: String) {
        ShareChooser.share(
            requireActivity(),
            ShareChooser.Data(
                title = getString(R.string.share_chooser_title),
                message = text,
                null,
                null
            )
        )
    }

    /**
     * Copy and share do nothing when displayBody is null. Delete does not remove anything here; it
     * only dispatches the chosen message to the view model.
     */
    private fun showMessageMenu(messageBindingModel: OrcaMessageBindingModel) {
        val context = requireContext()
        DialogHelper.showListDialog(
            context,
            items = listOf(
                DialogHelper.DialogButton(R.string.talk_dialog_label_text_copy) {
                    messageBindingModel.displayBody?.let {
                        Clipboard.copyText(requireContext(), it)
                    }
                },
                DialogHelper.DialogButton(R.string.talk_dialog_label_text_share) {
                    messageBindingModel.displayBody?.let {
                        shareText(it)
                    }
                },
                DialogHelper.DialogButton(R.string.talk_dialog_label_text_delete) {
                    viewModel.dispatch(TalkAction.DeleteMessageClick(messageBindingModel))
                }
            )
        )
    }

    /**
     * Cancelling does nothing. Confirming sends both the message id and the never-show checkbox
     * state, so the view model can act on both.
     */
    private fun showBlockDialog(id: Long) {
        NeverShowDeleteDialog(
            requireContext(),
            object : NeverShowDeleteDialog.NeverShowDialogListener {
                override fun onNeverShowCancel() {
                    // no-op
                }

                override fun onNeverShowConfirm(neverShow: Boolean) {
                    viewModel.dispatch(TalkAction.DeleteOkClick(id, neverShow))
                }
            }
        ).show()
    }

    /**
     * The app is launched only on confirm. The never-show choice is handled separately, so it
     * applies even when the user declines.
     */
    private fun showLaunchDialog() {
        ConfirmDialogs.show(
            requireActivity(),
            getString(R.string.dialog_launch_orca_title),
            getString(R.string.dialog_launch_orca_message)
        ) { isConfirm, neverShow ->
            if (neverShow) {
                viewModel.trackScreenView()
            }
            if (isConfirm) {
                launchOrcaApp()
            }
        }
    }

    /**
     * Home closes the activity. The launch item is dispatched to the view model instead of
     * launching directly, and a later effect decides whether to launch or ask first. Returning
     * false lets other menu providers handle any other item.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        android.R.id.home -> {
            requireActivity().finish()
            true
        }
        R.id.menu_item_action_launch -> {
            viewModel.dispatch(TalkAction.LaunchClick)
            true
        }
        else -> false
    }

    companion object {
        /**
         * The tag's value is stored under the "tag" key in the fragment arguments, which the
         * framework restores when the fragment is recreated.
         */
        fun newInstance(tag: OrcaThreadTag): TalkFragment =
            TalkFragment().apply {
                arguments = bundleOf("tag" to tag.value)
            }
    }
}
