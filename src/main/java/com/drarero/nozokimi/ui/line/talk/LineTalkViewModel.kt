/*
 * Backs a chat screen for one chat, whose id is read from saved state. It marks that chat as read
 * when created and loads its messages from a use case at an access level chosen by the
 * storage-permission flow. Premium status, banner visibility, loading state, title and messages
 * are exposed as LiveData. UI events come in through onAction and the on* callbacks, and the
 * results go out as one-shot LineTalkAction values on a SharedFlow. checkStorageAccess starts the
 * permission flow, and each answer (dialog choice, picker result, permission result) ends in
 * loadMessages with the matching AccessLevel.
 */
package com.drarero.nozokimi.ui.line.talk

import access.AccessLevel
import android.app.Activity
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.AnalyticsEventLogger
import app.AppPrefs
import app.billing.PurchaseManager
import app.line.binding.Identifiable
import app.line.binding.ImageBindingModel
import app.line.binding.StampBindingModel
import app.line.binding.TalkBindingModel
import app.line.binding.TalkBindingModelMapper
import app.line.binding.TextBindingModel
import app.line.notification.ChatId
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.AppLogger as ErrorReporter
import app.message.MarkAsReadByChatIdUseCase
import app.notification.MessagingApp
import permission.PermissionPolicy
import app.purchase.plan.PremiumPlanRepository
import app.remoteconfig.RemoteConfigClient
import app.storage.PersistedUriAccess
import app.tracking.PremiumListener
import usecase.DeleteLineMessageUseCase
import usecase.GetLineMessageListUseCase
import usecase.GetLineTalkTitleUseCase

class LineTalkViewModel(
    savedStateHandle: SavedStateHandle,
    private val getLineTalkTitleUseCase: GetLineTalkTitleUseCase,
    private val getLineMessageListUseCase: GetLineMessageListUseCase,
    private val markAsReadByChatIdUseCase: MarkAsReadByChatIdUseCase,
    private val deleteLineMessageUseCase: DeleteLineMessageUseCase,
    private val premiumPlanRepository: PremiumPlanRepository,
    private val revenueCatClient: PurchaseManager,
    private val storageAccessFrameworkHelper: PersistedUriAccess,
    private val appPrefs: AppPrefs,
    private val remoteConfigClient: RemoteConfigClient,
    private val premiumTracker: PremiumListener,
    private val funnelTracker: AnalyticsEventLogger,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * A missing "chatId" entry throws during construction, so the screen must always be opened
     * with that argument.
     */
    private val chatId = savedStateHandle.get<String>("chatId")?.let { ChatId(it) }
        ?: throw IllegalArgumentException("ChatId must not be null.")

    /**
     * With replay 0, only active collectors receive actions, and anything emitted while nothing
     * collects is lost. With a slow collector, 64 actions can wait and the 65th evicts the oldest
     * instead of suspending the emitter.
     */
    private val _actions = MutableSharedFlow<LineTalkAction>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val actions: SharedFlow<LineTalkAction> = _actions.asSharedFlow()

    /**
     * The block runs once an observer arrives and is not re-run after it completes. A failed
     * lookup is reported and treated as non-premium, so value stays null only until the first
     * emission.
     */
    val premium: LiveData<Boolean> = liveData(viewModelScope.coroutineContext) {
        runCatching {
            premiumPlanRepository.isPremium()
        }.onSuccess { premium ->
            emit(premium)
        }.onFailure { e ->
            ErrorReporter.report(e)
            emit(false)
        }
    }

    /**
     * The remote config flag is read each time premium emits, so a later config change shows up
     * only if premium emits again.
     */
    val closeAdVisible: LiveData<Boolean> = premium.map { premium ->
        remoteConfigClient.isShowCloseAdButton && // close ad button feature is enabled
                !premium // not premium
    }

    /**
     * The PermissionPolicy checks are read only when premium emits, not observed, so a permission
     * change alone does not update this value.
     */
    val bannerVisible: LiveData<Boolean> = premium.map { premium ->
        !premium &&
                PermissionPolicy.isDialogNeeded() &&
                !PermissionPolicy.isAccessDenied()
    }

    /**
     * Each call returns a fresh mediator. Either source recomputes using the other's current
     * value, so the result is false until both bannerVisible is true and the loaded talk matches a
     * photo-sent count of 2.
     */
    fun photoSentBanner() = MediatorLiveData<Boolean>().apply {
        addSource(bannerVisible) {
            value = it && messages.value?.matchesPhotoSentCount(2) == true
        }
        addSource(messages) {
            value = it.matchesPhotoSentCount(2) && bannerVisible.value == true
        }
    }

    /**
     * Turns false on the first message emission and stays false. An empty list emits FinishAction
     * instead of setting messages, so loading stays true in that case.
     */
    fun isLoading() = MediatorLiveData<Boolean>().apply {
        value = true
        addSource(messages) {
            value = false
        }
    }

    /**
     * A new LiveData is built on every call. A null title emits nothing, and on failure only the
     * error report happens.
     */
    fun title(): LiveData<String> = liveData(viewModelScope.coroutineContext) {
        runCatching {
            getLineTalkTitleUseCase.execute(chatId)
        }.onSuccess { title ->
            if (title != null) {
                emit(title)
            }
        }.onFailure { e ->
            ErrorReporter.report(e)
        }
    }

    /**
     * Written only from loadMessages, inside viewModelScope on the main thread, as assigning value
     * requires.
     */
    private val _messages = MutableLiveData<TalkBindingModel>()
    val messages: LiveData<TalkBindingModel>
        get() = _messages

    /**
     * Fire-and-forget: the caller gets no result, and a failure is only reported.
     */
    private fun deleteMessage(id: Long) {
        viewModelScope.launch {
            try {
                deleteLineMessageUseCase.execute(id)
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
        }
    }

    /**
     * Each call replaces the previous collection. An empty message list ends the screen through
     * FinishAction instead of showing an empty talk.
     */
    private var loadJob: Job? = null

    /**
     * runCatching wraps both obtaining the flow and collecting it, so an exception from either is
     * reported and ends this collection. Each emitted list replaces messages in full.
     */
    private fun loadMessages(access: AccessLevel) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            runCatching {
                getLineMessageListUseCase.execute(chatId, access)
            }.onSuccess { flow ->
                flow.collect { messages ->
                    if (messages.isEmpty()) {
                        _actions.emit(LineTalkAction.FinishAction)
                    } else {
                        _messages.value = TalkBindingModelMapper.toTalkBindingModel(messages)
                    }
                }
            }.onFailure { e ->
                ErrorReporter.report(e)
            }
        }
    }

    /**
     * Called once from init. An error is reported and otherwise ignored.
     */
    private fun markAsRead() {
        viewModelScope.launch {
            try {
                markAsReadByChatIdUseCase(chatId)
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
        }
    }

    /**
     * The toast and the navigation are emitted in one coroutine, so a collector always receives
     * the toast before MoveToPremiumAction.
     */
    private fun showSuggestPremium() {
        premiumTracker.onWelcomeSalePromoted()
        viewModelScope.launch {
            _actions.emit(LineTalkAction.ShowSuggestPremiumToastAction)
            _actions.emit(LineTalkAction.MoveToPremiumAction)
        }
    }

    /**
     * When the user opted out of the dialog, the message is deleted at once. Otherwise the dialog
     * is requested, and its answer returns through TalkAction.ConfirmDelete.
     */
    private fun confirmDeleteMessage(message: Identifiable) {
        if (appPrefs.isConfirmDeleteMessageDialogShowNever()) {
            deleteMessage(message.id)
        } else {
            viewModelScope.launch {
                _actions.emit(LineTalkAction.ShowConfirmDeleteDialogAction(message.id))
            }
        }
    }

    /**
     * The preference is saved before deleting, so every later delete skips the dialog.
     */
    private fun confirmDeleteAction(id: Long, neverShow: Boolean) {
        if (neverShow) {
            appPrefs.setConfirmDeleteMessageDialogShowNever()
        }
        deleteMessage(id)
    }

    private fun moveToPremium() {
        premiumTracker.onNotificationRemoved()
        viewModelScope.launch {
            _actions.emit(LineTalkAction.MoveToPremiumAction)
        }
    }

    /**
     * Stores the choice that makes launchLineTalk skip the confirmation dialog next time.
     */
    fun setLaunchLineTalkShowNever() {
        appPrefs.setLaunchLineTalkShowNever()
    }

    /**
     * Once the "never show" preference is set, LINE is launched directly; until then a
     * confirmation dialog is requested.
     */
    private fun launchLineTalk() {
        if (appPrefs.isLaunchLineTalkShowNever()) {
            viewModelScope.launch {
                _actions.emit(LineTalkAction.LaunchLineAction(chatId))
            }
        } else {
            viewModelScope.launch {
                _actions.emit(LineTalkAction.ShowConfirmLaunchDialogAction(chatId))
            }
        }
    }

    /**
     * Only text and stamp messages produce a dialog; any other Identifiable is ignored without an
     * action.
     */
    private fun showBindingAction(messageBindingModel: Identifiable) {
        viewModelScope.launch {
            when (messageBindingModel) {
                is TextBindingModel -> {
                    _actions.emit(LineTalkAction.ShowTextActionDialogAction(messageBindingModel))
                }
                is StampBindingModel -> {
                    _actions.emit(LineTalkAction.ShowStampActionDialogAction(messageBindingModel))
                }
            }
        }
    }

    /**
     * Both a denied picker and a missing persisted tree permission fall back to AccessLevel.None
     * and show the denied snackbar.
     */
    private fun requestStorageAccess(isAllowed: Boolean) {
        if (!isAllowed || !storageAccessFrameworkHelper.hasPersistedTreePermission()) {
            viewModelScope.launch {
                _actions.emit(LineTalkAction.ShowStorageAccessPermissionDeniedSnackbarAction)
            }
            loadMessages(AccessLevel.None)
        } else {
            loadMessages(AccessLevel.StorageAccess)
        }
    }

    /**
     * If the thumbnail preview is enabled, a dialog is shown first, and its answer comes back
     * through onThumbnailClicked. Otherwise navigation goes straight to the thumbnail.
     */
    private fun openNoteZoom(filePath: String) {
        if (appPrefs.shouldShowNoteZoomThumbnail()) {
            viewModelScope.launch {
                _actions.emit(LineTalkAction.ShowNoteZoomedThumbnailDialogAction(filePath))
            }
        } else {
            viewModelScope.launch {
                _actions.emit(LineTalkAction.MoveToThumbnailAction(filePath))
            }
        }
    }

    private fun openWebLink(url: String) {
        viewModelScope.launch {
            _actions.emit(LineTalkAction.OpenWebLinkAction(url))
        }
    }

    private fun openVoicePlayer(filePath: String) {
        viewModelScope.launch {
            _actions.emit(LineTalkAction.MoveToVoicePlayerAction(filePath))
        }
    }

    /**
     * Checked in order: an existing persisted permission loads with StorageAccess, then the dialog
     * is shown if the preference allows it, and otherwise messages load with None.
     */
    private fun requestStorageAccessOrNone() {
        if (storageAccessFrameworkHelper.hasPersistedTreePermission()) {
            loadMessages(AccessLevel.StorageAccess)
        } else if (appPrefs.isShowStorageAccessPermissionDialog) {
            viewModelScope.launch {
                _actions.emit(LineTalkAction.ShowStorageAccessPermissionDialogAction)
            }
        } else {
            loadMessages(AccessLevel.None)
        }
    }

    fun onAction(action: TalkAction) {
        when (action) {
            is TalkAction.Launch ->
                launchLineTalk()
            is TalkAction.DeleteMessage ->
                confirmDeleteMessage(action.message)
            is TalkAction.ConfirmDelete ->
                confirmDeleteAction(action.id, action.neverShow)
            is TalkAction.SuggestPremium ->
                showSuggestPremium()
            is TalkAction.OpenWebLink ->
                openWebLink(action.url)
            is TalkAction.ShowBinding ->
                showBindingAction(action.message)
            is TalkAction.OpenNoteZoom ->
                openNoteZoom(action.filePath)
            is TalkAction.OpenVoicePlayer ->
                openVoicePlayer(action.filePath)
            is TalkAction.Premium ->
                moveToPremium()
        }
    }

    /**
     * Records that the plans were shown, then requests navigation to the premium screen.
     */
    fun onPlansShownClick() {
        premiumTracker.onPlansShown()
        viewModelScope.launch {
            _actions.emit(LineTalkAction.MoveToPremiumAction)
        }
    }

    /**
     * With neverShow set, the preference call runs before navigation. Navigation to the thumbnail
     * always follows either way.
     */
    fun onThumbnailClicked(filePath: String, neverShow: Boolean) {
        if (neverShow) {
            appPrefs.shouldShowNoteZoomThumbnailNever()
        }
        viewModelScope.launch {
            _actions.emit(LineTalkAction.MoveToThumbnailAction(filePath))
        }
    }

    /**
     * Handles declining the storage dialog: messages load without storage access, and the snackbar
     * appears only while PermissionPolicy still reports the dialog as needed.
     */
    fun onFileAccessNone(neverShow: Boolean) {
        if (neverShow) {
            appPrefs.setShowStorageAccessPermissionDialog(false)
        }
        loadMessages(AccessLevel.None)
        if (PermissionPolicy.isDialogNeeded()) {
            viewModelScope.launch {
                _actions.emit(LineTalkAction.ShowStorageAccessPermissionDeniedSnackbarAction)
            }
        }
    }

    /**
     * Only asks the UI to open the picker. The outcome arrives later in onStorageUriPicked.
     */
    fun onRequestStorageAccess(neverShow: Boolean) {
        if (neverShow) {
            appPrefs.setShowStorageAccessPermissionDialog(false)
        }
        viewModelScope.launch {
            _actions.emit(LineTalkAction.RequestStorageAccessPermissionAction)
        }
    }

    /**
     * A granted result loads with FileAccess, a different level from the StorageAccess used after
     * the tree picker.
     */
    fun onFileAccessResult(isAllowed: Boolean) {
        loadMessages(if (isAllowed) AccessLevel.FileAccess else AccessLevel.None)
        if (!isAllowed) {
            viewModelScope.launch {
                _actions.emit(LineTalkAction.ShowPermissionSnackbarAction)
            }
        }
    }

    /**
     * A null uri means the picker returned nothing. The permission is persisted before
     * requestStorageAccess, because that method checks hasPersistedTreePermission again.
     */
    fun onStorageUriPicked(uri: Uri?) {
        if (uri != null) {
            storageAccessFrameworkHelper.takePersistentPermission(uri)
            requestStorageAccess(true)
        } else {
            requestStorageAccess(false)
        }
    }

    fun onBatteryOptimizationDismissed() {
        appPrefs.disableBatteryOptimizationDialog()
    }

    /**
     * Runs only when premium has already emitted true and the loaded talk holds at least one
     * ImageBindingModel. Before either has loaded, it does nothing.
     */
    fun showInAppMessagesIfNoImages(activity: Activity) {
        if (premium.value == true && messages.value?.messages?.any { it is ImageBindingModel } == true) {
            revenueCatClient.showInAppMessages(activity)
        }
    }

    /**
     * premium.value is read synchronously here, so before the premium lookup finishes, null counts
     * as non-premium and messages load with None. Example: access not required, dialog needed,
     * premium true leads to requestStorageAccessOrNone; the same case with premium false or null
     * loads with None.
     */
    fun checkStorageAccess() {
        when {
            PermissionPolicy.isAccessRequired() -> {
                viewModelScope.launch {
                    _actions.emit(LineTalkAction.LaunchPermissionAction)
                }
            }
            PermissionPolicy.isDialogNeeded() -> {
                if (premium.value == true) {
                    requestStorageAccessOrNone()
                } else {
                    loadMessages(AccessLevel.None)
                }
            }
            else -> loadMessages(AccessLevel.None)
        }
    }

    /**
     * Runs only when this ViewModel is registered as a lifecycle observer. The welcome-sale date
     * is set only when logFirstLaunchTalk returns true, while the launch count grows on every
     * onCreate.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (funnelTracker.logFirstLaunchTalk(MessagingApp.Line.packageName)) {
            appPrefs.setWelcomeSaleStartDateIfUnset()
        }
        appPrefs.incrementLaunchCount()
    }

    /**
     * Properties initialize in source order, so placing init last means chatId and every flow
     * already exist when markAsRead runs.
     */
    init {
        markAsRead()
    }
}
