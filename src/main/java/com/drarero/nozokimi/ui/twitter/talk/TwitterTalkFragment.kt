/*
 * Shows one Twitter conversation as a scrolling message list with a toolbar title and a banner ad,
 * and hands every user action to TalkViewModel as a TalkEvent. The view model answers through two
 * channels: LiveData that binds the title and the message list, and a flow of TalkEffect values
 * that this fragment turns into dialogs, app launches, web links, the premium screen or closing
 * the activity. Dialog choices go back to the view model as further events, so the fragment keeps
 * no conversation state of its own beyond the RecyclerView adapter.
 */
package com.drarero.nozokimi.ui.twitter.talk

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
import androidx.recyclerview.widget.RecyclerView
import ads.BannerAdFragment
import com.drarero.nozokimi.R
import app.databinding2.ToolbarRecyclerBaseBinding as FragmentTwitterTalkBinding
import com.drarero.nozokimi.ui.premium.PremiumActivity
import app.databinding.fragmentDataBinding
import app.ConfirmDialogs
import app.NeverShowDeleteDialog
import app.ext.showToast
import app.ui2.DialogHelper
import app.notification.MessagingApp
import model.MessageItem
import model.TwitterTalkBindingModel
import app.twitter3.NotificationTitle
import system.AppLauncher
import app.shell.Clipboard
import app.shell.CustomTabs
import launcher.ShareAction as ShareUtils
import app.util.collectWithLifecycle
import app.util.overrideLegacyTransition
import app.util.setToolbarTitle
import app.util.setupMenuProvider
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment, and it serves as its own toolbar MenuProvider so that menu clicks
 * reach the view model.
 */
@AndroidEntryPoint
class TwitterTalkFragment : Hilt_TwitterTalkFragment(R.layout.fragment_twitter_talk), MenuProvider {

    private val binding by fragmentDataBinding<FragmentTwitterTalkBinding>()
    private val viewModel: TalkViewModel by viewModels()

    /**
     * Keeps the scroll target valid for an empty list, for example 5 items gives index 4 while 0
     * items gives 0 instead of -1.
     */
    private fun lastPosition(itemCount: Int) = if (itemCount > 0) itemCount - 1 else 0

    private fun launchTwitterApp() {
        AppLauncher.launchApp(requireContext(), MessagingApp.Twitter.packageName)
    }

    private fun openPremium() {
        PremiumActivity.createIntent(context = requireContext(), needGoogleLogin = false).apply {
            // CLEAR_TOP reuses a premium screen that is already in the back stack instead of
            // stacking a second one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }.also { startActivity(it) }.also {
            // Runs after startActivity so the premium screen slides up from the bottom; 0 means
            // the current screen has no exit animation.
            requireActivity().overrideLegacyTransition(R.anim.slide_in_up, 0)
        }
    }

    /**
     * Bound to the card view in onViewCreated; the clicked view is not read, and only
     * OnCloseAdClick is sent.
     */
    private fun onLaunchButtonClick(view: View) {
        viewModel.dispatch(TalkEvent.OnCloseAdClick)
    }

    private fun bindTitle(title: String) {
        binding.toolbar.apply {
            setToolbarTitle(
                activity = requireActivity(),
                title = title
            )
        }
    }

    /**
     * The first emission creates the controller with the link and long-click callbacks. Later
     * emissions reuse it and scroll to the newest message once the update completes, so a
     * 12-message list scrolls to index 11.
     */
    private fun bindMessages(twitterTalkBindingModel: TwitterTalkBindingModel) {
        binding.mRecyclerView.apply {
            val itemCount = twitterTalkBindingModel.messages.size
            if (adapter is TwitterTalkController) {
                val adapter = adapter as TwitterTalkController
                adapter.updateModels(twitterTalkBindingModel) { postScrollToPosition(this@apply, itemCount) }
            } else {
                adapter = TwitterTalkController(
                    twitterTalkBindingModel = twitterTalkBindingModel,
                    onClickTextLink = ::onUrlClick,
                    onLongClickMessage = ::onMessageClick
                )
            }
        }
    }

    private fun postScrollToPosition(view: RecyclerView, itemCount: Int) {
        // Posting defers the scroll until the RecyclerView has laid out the updated items, so the
        // target position exists.
        view.post { scrollToPosition(view, itemCount) }
    }

    private fun scrollToPosition(view: RecyclerView, itemCount: Int) {
        view.smoothScrollToPosition(lastPosition(itemCount))
    }

    private fun onUrlClick(url: String) {
        viewModel.dispatch(TalkEvent.OnTextLinkClick(url))
    }

    private fun onMessageClick(messageBindingModel: MessageItem) {
        viewModel.dispatch(TalkEvent.OnMessageLongClick(messageBindingModel))
    }

    private fun shareText(text: String) {
        val content = ShareUtils.Data(
            getString(R.string.share_chooser_title),
            text,
            null,
            null
        )
        ShareUtils.share(requireActivity(), content)
    }

    // -----------------------
    // Dialog
    // -----------------------

    private fun showMessageOptions(messageBindingModel: MessageItem) {
        // Each option acts on the same message; copy and share work locally, while delete goes
        // through the view model so it can decide whether to confirm.
        DialogHelper.showListDialog(
            context = requireContext(),
            items = listOf(
                DialogHelper.DialogButton(
                    resId = R.string.talk_dialog_label_text_copy,
                    onClick = { copyMessage(messageBindingModel) }
                ),
                DialogHelper.DialogButton(
                    resId = R.string.talk_dialog_label_text_share,
                    onClick = { shareMessage(messageBindingModel) }
                ),
                DialogHelper.DialogButton(
                    resId = R.string.talk_dialog_label_text_delete,
                    onClick = { deleteMessage(messageBindingModel) }
                ),
            ),
        )
    }

    private fun copyMessage(messageBindingModel: MessageItem) {
        // A message with null text is skipped without feedback; shareMessage behaves the same way.
        messageBindingModel.text?.let {
            Clipboard.copyText(requireContext(), it)
        }
    }

    private fun shareMessage(messageBindingModel: MessageItem) {
        messageBindingModel.text?.let { shareText(it) }
    }

    private fun deleteMessage(messageBindingModel: MessageItem) {
        viewModel.dispatch(TalkEvent.OnDeleteMessageClick(messageBindingModel))
    }

    /**
     * Cancelling does nothing. Confirming sends the message id with the never-show choice so the
     * view model can skip this dialog next time.
     */
    private fun showConfirmationDialog(id: Long) {
        NeverShowDeleteDialog(requireContext(), object : NeverShowDeleteDialog.NeverShowDialogListener {
            override fun onNeverShowCancel() {}
            override fun onNeverShowConfirm(neverShow: Boolean) {
                viewModel.dispatch(TalkEvent.OnDeleteOkClick(id, neverShow))
            }
        }).show()
    }

    private fun showLaunchTwitterDialog() {
        ConfirmDialogs.show(
            requireActivity(),
            getString(R.string.dialog_launch_twitter_title),
            getString(R.string.dialog_launch_twitter_message),
            ::onLaunchDialogResult
        )
    }

    /**
     * The two flags are handled independently: goLaunch stores the never-show setting even when
     * the user declines to launch.
     */
    private fun onLaunchDialogResult(launch: Boolean, goLaunch: Boolean) {
        if (goLaunch) viewModel.setLaunchTwitterShowNever()
        if (launch) launchTwitterApp()
    }

    /**
     * Returns false for unknown items so other menu handlers can still process them.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_item_action_launch -> {
                viewModel.dispatch(TalkEvent.OnLaunchClick)
                return true
            }
            android.R.id.home -> {
                requireActivity().finish()
                return true
            }
        }
        return false
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_talk, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model observes the fragment's lifecycle, not the view lifecycle, while the
        // binding uses the view lifecycle for its LiveData.
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            lifecycle.addObserver(this@TwitterTalkFragment.viewModel)
        }
        binding.apply {
            viewModel = this@TwitterTalkFragment.viewModel
        }
        val frameBannerId = binding.mFrameContainerBanner.id
        // The ad fragment goes into the child fragment manager, so its lifetime follows this
        // fragment.
        childFragmentManager.beginTransaction().replace(frameBannerId, BannerAdFragment.newInstance(getString(R.string.banner_ad_id))).commit()
        binding.toolbar.setupMenuProvider(this, this)
        binding.mRecyclerView.apply {
            // stackFromEnd makes the first binding open at the newest message even though only
            // later updates call the scroll.
            layoutManager = LinearLayoutManager(requireContext()).apply {
                stackFromEnd = true
            }
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }
        binding.mCardView.setOnClickListener(::onLaunchButtonClick)
        // This LiveData carries the conversation title for the toolbar, separately from the
        // message list.
        viewModel.createMessagesLiveData().observe(viewLifecycleOwner, ::bindTitle)
        viewModel.messages.observe(viewLifecycleOwner, ::bindMessages)
        // Effects are only collected while the view lifecycle is active, so a dialog is never
        // shown without a view.
        viewModel.actions.collectWithLifecycle(viewLifecycleOwner) { effect ->
            when (effect) {
                is TalkEffect.ShowActionDialog -> {
                    showMessageOptions(effect.messageBindingModel)
                }

                is TalkEffect.ShowConfirmDeleteDialog ->
                    showConfirmationDialog(effect.id)

                TalkEffect.LaunchTwitter ->
                    launchTwitterApp()

                TalkEffect.ShowConfirmLaunchDialog ->
                    showLaunchTwitterDialog()

                is TalkEffect.OpenWebLink ->
                    CustomTabs.launch(requireActivity(), effect.url)

                TalkEffect.MoveToPremium ->
                    openPremium()

                TalkEffect.ShowSuggestPremiumToast ->
                    requireContext().showToast(getString(R.string.common__close_ad_toast), true, 1)

                // The toast is shown before finish so the user sees why the screen closed.
                TalkEffect.Finish -> {
                    requireContext().showToast(getString(R.string.is_not_available))
                    requireActivity().finish()
                }
            }
        }
    }

    companion object {
        /**
         * The title is stored as its raw value under the "twitterTitle" key.
         */
        fun newInstance(twitterTitle: NotificationTitle) = TwitterTalkFragment().apply {
            arguments = bundleOf("twitterTitle" to twitterTitle.value)
        }
    }
}
