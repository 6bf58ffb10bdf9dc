/*
 * Backs one conversation screen, whose thread tag comes from saved state. On creation it starts
 * collecting that thread's message list and marks the thread as read. Non-empty lists are mapped
 * and published through messages, and an empty list emits Finish. User input arrives through
 * dispatch and becomes one-shot TalkEffect values on a shared flow, sometimes after reading or
 * writing AppPrefs. When registered as a lifecycle observer, it also records first-launch and
 * launch-count data in onCreate.
 */
package com.drarero.nozokimi.ui.orca.talk

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.BufferOverflow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import app.AnalyticsEventLogger
import app.AppPrefs
import app.notification.MessagingApp
import app.notify.orca.OrcaThreadTag
import app.purchase.plan.PremiumPlanRepository
import app.remoteconfig.RemoteConfigClient
import app.tracking.PremiumListener

import timber.log.Timber

import orca.binding.OrcaMessageBindingModel
import orca.binding.OrcaMessageListBindingModel
import orca.binding.OrcaMessageListMapper

import app.orca.read.MarkAsReadByTagUseCase

import orcausecase.DeleteOrcaMessageUseCase
import orcausecase.GetOrcaMessageListUseCase
import orcausecase.GetOrcaTalkTitleUseCase

import kotlinx.coroutines.launch

class TalkViewModel(
    savedStateHandle: SavedStateHandle,
    private val getOrcaTalkTitleUseCase: GetOrcaTalkTitleUseCase,
    private val getOrcaMessageListUseCase: GetOrcaMessageListUseCase,
    private val markAsReadByTagUseCase: MarkAsReadByTagUseCase,
    private val deleteOrcaMessageUseCase: DeleteOrcaMessageUseCase,
    private val premiumPlanRepository: PremiumPlanRepository,
    private val appPrefs: AppPrefs,
    private val remoteConfigClient: RemoteConfigClient,
    private val premiumTracker: PremiumListener,
    private val funnelTracker: AnalyticsEventLogger,
) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * The tag is read from the saved-state key "tag" when the object is built; if it is missing,
     * construction throws IllegalArgumentException.
     */
    private val talkTag =
        OrcaThreadTag(savedStateHandle["tag"] ?: throw IllegalArgumentException("Tag must not be null."))

    // One-shot feedback for the screen.
    private val _events = MutableSharedFlow<TalkEffect>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * With replay 0, a collector that subscribes late misses earlier effects. The 64-slot buffer
     * with DROP_OLDEST means emit never suspends; a 65th undelivered effect pushes out the oldest
     * one.
     */
    private val eventFlow: SharedFlow<TalkEffect> = _events.asSharedFlow()

    private val messagesLiveData: MutableLiveData<OrcaMessageListBindingModel> =
        MutableLiveData()

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below talkTag, _events and messagesLiveData, which the launched coroutines use.
     */
    init {
        loadMessages()
        markAsRead()
    }

    /**
     * The block runs when the LiveData first becomes active and emits once. For example, remote
     * flag true and user not premium gives true; a premium user gives false; a thrown error is
     * logged and gives false.
     */
    val title: LiveData<Boolean> =
        liveData(viewModelScope.coroutineContext) {
            runCatching {
                premiumPlanRepository.isPremium()
            }.onSuccess {
                emit(remoteConfigClient.isShowCloseAdButton && !it)
            }.onFailure {
                Timber.e(it)
                emit(false)
            }
        }

    /**
     * The custom getter builds a new LiveData on every access, so each access runs the title
     * lookup again. A null title emits nothing.
     */
    val talkTitle: LiveData<String>
        get() = liveData(viewModelScope.coroutineContext) {
            runCatching {
                getOrcaTalkTitleUseCase(talkTag)
            }.onSuccess {
                if (it != null) {
                    emit(it)
                }
            }.onFailure {
                Timber.e(it)
            }
        }

    /**
     * A new mediator is built on every access. It starts true and switches to false on any value
     * from messages, including one that already exists when the mediator becomes active.
     */
    val premiumFlag: LiveData<Boolean>
        get() = MediatorLiveData<Boolean>().apply {
            value = true
            addSource(messages) { value = false }
        }

    /**
     * Collection continues until viewModelScope is cancelled. runCatching also wraps collect, so
     * an exception thrown by the flow is logged and ends the collection.
     */
    private fun loadMessages() {
        viewModelScope.launch {
            runCatching {
                getOrcaMessageListUseCase(talkTag)
            }.onSuccess { flow ->
                flow.collect { messages ->
                    if (messages.isEmpty()) {
                        // An empty list leaves messagesLiveData at its previous value and only
                        // tells the screen to finish.
                        _events.emit(TalkEffect.Finish)
                    } else {
                        val messageModels = OrcaMessageListMapper.toBindingModelList(messages)
                        messagesLiveData.value = messageModels
                    }
                }
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    /**
     * Runs once per ViewModel, from init. Failures are only logged.
     */
    private fun markAsRead() {
        viewModelScope.launch {
            runCatching {
                markAsReadByTagUseCase(talkTag)
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    fun dispatch(action: TalkAction) {
        when (action) {
            is TalkAction.LaunchClick -> checkPremiumAndNavigate()
            is TalkAction.DeleteMessageClick -> handleMessageTap(action.messageBindingModel)
            is TalkAction.DeleteOkClick -> deleteMessage(action.id, action.neverShow)
            is TalkAction.CloseAdClick -> showPremiumBanner()
            is TalkAction.TextLinkClick -> showTalk(action.url)
            is TalkAction.MessageLongClick -> showMessage(action.messageBindingModel)
        }
    }

    /**
     * Effects are emitted in order, so collectors see the toast before the move to premium.
     */
    private fun showPremiumBanner() {
        viewModelScope.launch {
            premiumTracker.onWelcomeSalePromoted()
            _events.emit(TalkEffect.ShowSuggestPremiumToast)
            _events.emit(TalkEffect.MoveToPremium)
        }
    }

    /**
     * If the never-show preference is set, the message is deleted at once. Otherwise the screen
     * gets a dialog effect carrying the id, and a later DeleteOkClick completes the deletion.
     */
    private fun handleMessageTap(messageBindingModel: OrcaMessageBindingModel) {
        if (appPrefs.isConfirmDeleteMessageDialogShowNever()) {
            deleteOrcaMessage(messageBindingModel.id)
        } else {
            viewModelScope.launch {
                _events.emit(TalkEffect.ShowConfirmDeleteDialog(messageBindingModel.id))
            }
        }
    }

    /**
     * The preference is saved before deleting, so later taps skip the dialog.
     */
    private fun deleteMessage(id: Long, neverShow: Boolean) {
        if (neverShow) {
            appPrefs.setConfirmDeleteMessageDialogShowNever()
        }
        deleteOrcaMessage(id)
    }

    /**
     * Reads only the launch preference: if it is set, LaunchOrca is emitted directly; otherwise a
     * confirmation dialog is requested.
     */
    private fun checkPremiumAndNavigate() {
        viewModelScope.launch {
            if (appPrefs.isLaunchOrcaShowNever()) {
                _events.emit(TalkEffect.LaunchOrca)
            } else {
                _events.emit(TalkEffect.ShowConfirmLaunchDialog)
            }
        }
    }

    private fun showTalk(url: String) {
        viewModelScope.launch {
            _events.emit(TalkEffect.OpenWebLink(url))
        }
    }

    private fun showMessage(messageBindingModel: OrcaMessageBindingModel) {
        viewModelScope.launch {
            _events.emit(TalkEffect.ShowActionDialog(messageBindingModel))
        }
    }

    /**
     * Sets the launch never-show preference, so later LaunchClick actions emit LaunchOrca without
     * a dialog.
     */
    fun trackScreenView() {
        appPrefs.setLaunchOrcaShowNever()
    }

    /**
     * Failures are only logged, and no effect reaches the screen.
     */
    private fun deleteOrcaMessage(id: Long) {
        viewModelScope.launch {
            runCatching {
                deleteOrcaMessageUseCase(id)
            }.onFailure { throwable ->
                Timber.e(throwable)
            }
        }
    }

    // ========================================
    // 状態の公開面
    // ========================================

    val messageEvents: SharedFlow<TalkEffect> get() = eventFlow

    /**
     * Exposes the mutable holder as read-only LiveData.
     */
    val messages: LiveData<OrcaMessageListBindingModel> get() = messagesLiveData

    // ========================================
    // ライフサイクル
    // ========================================

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // When the logger returns true, the welcome-sale start date is stored unless one already
        // exists. The launch count rises on every onCreate of the owner.
        val shouldSetWelcomeSale = funnelTracker.logFirstLaunchTalk(MessagingApp.Messenger.packageName)
        if (shouldSetWelcomeSale) {
            appPrefs.setWelcomeSaleStartDateIfUnset()
        }
        appPrefs.incrementLaunchCount()
    }

    /**
     * This and the following overrides only delegate to the default implementations.
     */
    override fun onStart(owner: LifecycleOwner) = super.onStart(owner)

    override fun onResume(owner: LifecycleOwner) = super.onResume(owner)

    override fun onPause(owner: LifecycleOwner) = super.onPause(owner)

    override fun onStop(owner: LifecycleOwner) = super.onStop(owner)

    override fun onDestroy(owner: LifecycleOwner) = super.onDestroy(owner)
}
