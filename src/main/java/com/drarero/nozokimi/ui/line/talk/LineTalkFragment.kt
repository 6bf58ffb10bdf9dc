/*
 * Shows one LINE chat's stored messages and turns the view model's one-shot actions into
 * navigation, dialogs, toasts, snackbars and permission requests. onViewCreated wires the binding
 * and adds the ad fragment, then observes the title and the message list and collects actions.
 * Taps and menu choices go back to the view model as TalkAction values. Storage access runs
 * through two activity-result launchers registered at construction, whose results return to the
 * view model. The access check starts only on a fresh creation.
 */
package com.drarero.nozokimi.ui.line.talk

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import ads.BannerAdFragment
import app.ConfirmDialogs
import app.NeverShowDeleteDialog
import app.NeverShowDialog
import app.databinding.fragmentDataBinding
import app.databinding2.TalkFragmentBinding
import app.dialog.SafPermissionDialog
import app.ext.showToast
import app.line.binding.Identifiable
import app.line.notification.ChatId
import app.notification.MessagingApp
import app.shell.Clipboard
import app.shell.CustomTabs
import app.storage.PersistedUriAccess
import app.ui2.DialogHelper
import app.util.collectWithLifecycle
import app.util.overrideLegacyTransition
import app.util.setToolbarTitle
import app.util.setupMenuProvider
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailActivity
import com.drarero.nozokimi.ui.line.voice.VoiceMessagePlayerActivity
import com.drarero.nozokimi.ui.premium.PremiumActivity
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import launcher.ShareAction as ShareChooser
import system.AppLauncher

/**
 * One LINE talk: the messages of the chat in the "chatId" argument, with the banner ad, the close-ad
 * card and the storage-access flow for photos and voice messages.
 */
@AndroidEntryPoint
class LineTalkFragment : Hilt_LineTalkFragment(R.layout.fragment_line_talk), MenuProvider {

    private val binding by fragmentDataBinding<TalkFragmentBinding>()
    /**
     * Scoped to this fragment, so it outlives the view, and a recreated view re-attaches to the
     * same instance.
     */
    private val viewModel by viewModels<LineTalkViewModel>()

    /**
     * Registered as a property initialiser, before the fragment is created, as the result API
     * requires; the granted flag goes straight to the view model.
     */
    private val storagePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewModel.onFileAccessResult(it)
    }
    /**
     * The picked tree's address, or null when the picker is cancelled, goes to the view model.
     */
    private val storageTree = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) {
        viewModel.onStorageUriPicked(it)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_talk, menu)
    }

    /**
     * Returning true marks the item as handled; any other id returns false, so other menu
     * providers can take it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        android.R.id.home -> {
            // The Up arrow closes the whole activity rather than popping a back-stack entry.
            requireActivity().finish()
            true
        }
        R.id.menu_item_action_launch -> {
            viewModel.onAction(TalkAction.Launch)
            true
        }
        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData bound in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // Observes the fragment's lifecycle, not the view's, so the view model keeps receiving
        // events across view recreation.
        lifecycle.addObserver(viewModel)
        binding.viewModel = viewModel

        // replace, not add, so a recreated view does not stack a second ad fragment in the
        // container.
        childFragmentManager.beginTransaction()
            .replace(binding.container.id, BannerAdFragment.newInstance(getString(R.string.banner_ad_id)))
            .commit()

        binding.toolbar.setupMenuProvider(this, this)
        // stackFromEnd pins a short chat to the bottom of the list, next to the newest message.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.cardView.setOnClickListener { viewModel.onAction(TalkAction.SuggestPremium) }
        binding.fab.setOnClickListener { viewModel.onAction(TalkAction.Premium) }

        // title() is called once here; the toolbar title follows each value it emits.
        viewModel.title().observe(viewLifecycleOwner) { binding.toolbar.setToolbarTitle(requireActivity(), it) }
        viewModel.messages.observe(viewLifecycleOwner) { model ->
            val recyclerView = binding.recyclerView
            // The adapter is built on the first emission and only updated afterwards, so later
            // lists keep the existing adapter.
            val adapter = recyclerView.adapter as? LineTalkAdapter
            if (adapter != null) {
                adapter.update(model) {
                    // The scroll is posted so it runs after layout. maxOf keeps an empty list at
                    // position 0: size 0 gives max(-1, 0) = 0, and size 5 gives 4.
                    recyclerView.post { recyclerView.smoothScrollToPosition(maxOf(model.messages.size - 1, 0)) }
                }
            } else {
                recyclerView.adapter = LineTalkAdapter(
                    model,
                    onTextLinkClick = { viewModel.onAction(TalkAction.OpenWebLink(it)) },
                    onMessageLongClick = { viewModel.onAction(TalkAction.ShowBinding(it)) },
                    onPhotoMessageClick = { viewModel.onAction(TalkAction.OpenNoteZoom(it)) },
                    onVoiceMessageClick = { viewModel.onAction(TalkAction.OpenVoicePlayer(it)) },
                )
            }
        }
        // Every action the view model emits is handled by onAction below.
        viewModel.actions.collectWithLifecycle(viewLifecycleOwner) { onAction(it) }

        // Only the first creation decides the access level; a recreated view keeps the loaded talk.
        // The check runs once started, when the actions above are collected.
        if (savedInstanceState == null) viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.withStarted { viewModel.checkStorageAccess() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the photo or voice screens opened here.
        viewModel.showInAppMessagesIfNoImages(requireActivity())
    }

    private fun onAction(action: LineTalkAction) {
        // requireContext throws if the fragment is detached, so every branch below needs it to be
        // attached.
        val context = requireContext()
        when (action) {
            is LineTalkAction.MoveToThumbnailAction ->
                startActivity(ZoomedThumbnailActivity.createIntent(context, action.filePath))
            is LineTalkAction.MoveToVoicePlayerAction ->
                startActivity(VoiceMessagePlayerActivity.createIntent(context, action.filePath))
            is LineTalkAction.OpenWebLinkAction -> CustomTabs.launch(requireActivity(), action.url)
            LineTalkAction.FinishAction -> {
                // Tells the user the talk cannot open, then closes the whole activity.
                context.showToast(getString(R.string.is_not_available))
                requireActivity().finish()
            }
            // A denied runtime permission and a denied document tree show the same snackbar.
            LineTalkAction.ShowPermissionSnackbarAction,
            LineTalkAction.ShowStorageAccessPermissionDeniedSnackbarAction ->
                Snackbar.make(binding.root, R.string.line_talk__storage_permission_denied, Snackbar.LENGTH_LONG).show()
            // The answer comes back through storagePermission's callback.
            LineTalkAction.LaunchPermissionAction -> storagePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            LineTalkAction.ShowSuggestPremiumToastAction ->
                context.showToast(getString(R.string.common__close_ad_toast), true, 1)
            is LineTalkAction.ShowNoteZoomedThumbnailDialogAction ->
                NeverShowDialog.show(context) { viewModel.onThumbnailClicked(action.filePath, it) }
            // The dialog hands its two outcomes to onRequestStorageAccess and onFileAccessNone.
            LineTalkAction.ShowStorageAccessPermissionDialogAction ->
                SafPermissionDialog.showSafPermissionDialog(context, viewModel::onRequestStorageAccess, viewModel::onFileAccessNone)
            // Opens the tree picker at the location PersistedUriAccess builds; the chosen tree
            // comes back through storageTree.
            LineTalkAction.RequestStorageAccessPermissionAction ->
                storageTree.launch(PersistedUriAccess.buildUri(PersistedUriAccess.UriType.Document))
            LineTalkAction.MoveToPremiumAction -> openPremiumScreen()
            is LineTalkAction.ShowConfirmLaunchDialogAction -> ConfirmDialogs.show(
                requireActivity(),
                getString(R.string.dialog_launch_line_title),
                getString(R.string.dialog_launch_line_message)
            ) { isConfirm, neverShow ->
                if (neverShow) viewModel.setLaunchLineTalkShowNever()
                // The never-show choice is saved before launching and applies whether or not the
                // user confirmed.
                if (isConfirm) launchLine(action.chatId)
            }
            is LineTalkAction.ShowTextActionDialogAction -> showMessageMenu(action.messageBindingModel, action.messageBindingModel.body)
            is LineTalkAction.ShowStampActionDialogAction -> showMessageMenu(action.messageBindingModel, action.messageBindingModel.stampUrl)
            is LineTalkAction.LaunchLineAction -> launchLine(action.chatId)
            is LineTalkAction.ShowConfirmDeleteDialogAction -> NeverShowDeleteDialog(
                context,
                object : NeverShowDeleteDialog.NeverShowDialogListener {
                    // Cancelling does nothing, and the message stays.
                    override fun onNeverShowCancel() {
                    }

                    override fun onNeverShowConfirm(neverShow: Boolean) {
                        // The id and the never-show choice go back as one action, and the view
                        // model acts on them.
                        viewModel.onAction(TalkAction.ConfirmDelete(action.id, neverShow))
                    }
                }
            ).show()
        }
    }

    /**
     * Copy and share take the message's text (a stamp's address); with none, only delete acts.
     */
    private fun showMessageMenu(message: Identifiable, text: String?) {
        DialogHelper.showListDialog(
            requireContext(),
            items = listOf(
                DialogHelper.DialogButton(R.string.talk_dialog_label_text_copy) {
                    text?.let { Clipboard.copyText(requireContext(), it) }
                },
                DialogHelper.DialogButton(R.string.talk_dialog_label_text_share) {
                    text?.let {
                        ShareChooser.share(
                            requireActivity(),
                            ShareChooser.Data(title = getString(R.string.share_chooser_title), message = it, null, null)
                        )
                    }
                },
                DialogHelper.DialogButton(R.string.talk_dialog_label_text_delete) {
                    // Delete is routed back through the view model with the whole message, not
                    // just its text.
                    viewModel.onAction(TalkAction.DeleteMessage(message))
                }
            )
        )
    }

    /** LINE is opened at its start screen: no address of a single talk is known. */
    @Suppress("UNUSED_PARAMETER")
    private fun launchLine(chatId: ChatId) {
        AppLauncher.launchApp(requireContext(), MessagingApp.Line.packageName)
    }

    private fun openPremiumScreen() {
        // CLEAR_TOP brings an existing premium screen forward and closes the activities above it,
        // instead of stacking a second copy.
        PremiumActivity.createIntent(requireContext(), false).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
            // Slides the premium screen up from the bottom; 0 gives the current screen no exit
            // animation.
            requireActivity().overrideLegacyTransition(R.anim.slide_in_up, 0)
        }
    }

    companion object {
        /** The view model reads the chat from the "chatId" argument. */
        fun newInstance(chatId: ChatId): LineTalkFragment =
            LineTalkFragment().apply { arguments = bundleOf("chatId" to chatId.value) }
    }
}
