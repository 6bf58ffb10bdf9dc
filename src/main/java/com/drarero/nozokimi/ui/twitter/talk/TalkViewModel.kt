/*
 * Backs the conversation screen for one Twitter notification title, taken from saved state, and
 * shows its messages as a binding model in LiveData. Creating it starts collecting the message
 * list and marks the title read. UI events enter through dispatch, and each is turned into
 * one-shot TalkEffect values emitted on actions. Stored preferences decide whether the delete and
 * launch confirmation dialogs are skipped. onCreate only runs if the screen registers this object
 * as a lifecycle observer.
 */
package com.drarero.nozokimi.ui.twitter.talk

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import usecase.DeleteTwitterMessageUseCase
import usecase.GetTwitterMessageListUseCase
import app.notification.MessagingApp
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import app.purchase.plan.PremiumPlanRepository
import model.MessageItem
import ti.TalkItemMapper
import model.TwitterTalkBindingModel
import app.twitter3.NotificationTitle
import app.remoteconfig.RemoteConfigClient
import app.AnalyticsEventLogger
import app.AppPrefs
import app.tracking.PremiumListener
import usecase.MarkAsReadByTitleUseCase

class TalkViewModel(
    savedStateHandle: SavedStateHandle,
    private val getTwitterMessageListUseCase: GetTwitterMessageListUseCase,
    private val markAsReadByTitleUseCase: MarkAsReadByTitleUseCase,
    private val deleteTwitterMessageUseCase: DeleteTwitterMessageUseCase,
    private val premiumPlanRepository: PremiumPlanRepository,
    private val appPrefs: AppPrefs,
    private val remoteConfigClient: RemoteConfigClient,
    private val premiumTracker: PremiumListener,
    private val funnelTracker: AnalyticsEventLogger
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * requireNotNull throws IllegalArgumentException when the "twitterTitle" key is missing, so
     * the ViewModel cannot be built without a title; every use case call is keyed on it.
     */
    private val talkTitle: NotificationTitle = NotificationTitle(
        requireNotNull<String>(savedStateHandle["twitterTitle"]) {
            "TwitterTitle must not be null."
        }
    )

    /**
     * With replay 0, effects emitted while nobody collects are discarded and not redelivered
     * later. The 64-slot buffer with DROP_OLDEST means emit never suspends, and a slow collector
     * loses the oldest effects first.
     */
    private val mutableActions =
        MutableSharedFlow<TalkEffect>(
            replay = 0,
            extraBufferCapacity = 64,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val actions: SharedFlow<TalkEffect> = mutableActions.asSharedFlow()

    // True only for non-premium users when remote config enables the close-ad button.
    val premiumLiveData: LiveData<Boolean> = liveData(viewModelScope.coroutineContext) {
        // If isPremium throws, the error is logged and false is emitted, so the close-ad button
        // stays hidden.
        runCatching { premiumPlanRepository.isPremium() }
            .onSuccess {
                emit(remoteConfigClient.isShowCloseAdButton && it.not())
            }
            .onFailure {
                AppLogger.Timber.e(it)
                emit(false)
            }
    }

    private val messagesLiveData = MutableLiveData<TwitterTalkBindingModel>()

    /**
     * This block must stay below messagesLiveData and mutableActions, because viewModelScope can
     * start the launched coroutines immediately, before later properties are initialized.
     */
    init {
        observeMessages()
        markTitleAsRead()
    }

    val messages: LiveData<TwitterTalkBindingModel>
        get() = messagesLiveData

    private fun observeMessages() {
        viewModelScope.launch {
            // A failure while obtaining the flow is only logged, so the screen keeps showing no
            // messages.
            runCatching { getTwitterMessageListUseCase.execute(talkTitle) }
                .onSuccess { messagesFlow ->
                    messagesFlow.collect { messages ->
                        if (messages.isEmpty()) {
                            mutableActions.emit(TalkEffect.Finish)
                        } else {
                            // Assigning value directly relies on viewModelScope running on the
                            // main dispatcher.
                            messagesLiveData.value = TalkItemMapper.convert(messages)
                        }
                    }
                }
                .onFailure { throwable ->
                    AppLogger.Timber.e(throwable)
                }
        }
    }

    private fun markTitleAsRead() {
        viewModelScope.launch {
            runCatching { markAsReadByTitleUseCase.markAsRead(talkTitle) }.onFailure { throwable ->
                AppLogger.Timber.e(throwable)
            }
        }
    }

    private fun startPremiumTracking() {
        viewModelScope.launch {
            // For a single collector, the toast effect is delivered before the navigation effect.
            premiumTracker.onWelcomeSalePromoted()
            mutableActions.emit(TalkEffect.ShowSuggestPremiumToast)
            mutableActions.emit(TalkEffect.MoveToPremium)
        }
    }

    private fun showNotice(twitterMessage: MessageItem) {
        // The confirm dialog carries only the id; the user's answer comes back as OnDeleteOkClick
        // and goes to onDeleteRequested.
        if (appPrefs.isConfirmDeleteMessageDialogShowNever()) {
            deleteMessage(twitterMessage.id)
        } else {
            viewModelScope.launch {
                mutableActions.emit(TalkEffect.ShowConfirmDeleteDialog(twitterMessage.id))
            }
        }
    }

    private fun onDeleteRequested(id: Long, shouldNotShow: Boolean) {
        if (shouldNotShow) {
            // The preference is saved before deleting, so every later delete request skips the
            // dialog.
            appPrefs.setConfirmDeleteMessageDialogShowNever()
        }

        deleteMessage(id)
    }

    private fun onPremiumCheck() {
        viewModelScope.launch {
            // Once setLaunchTwitterShowNever has been called, this branch emits LaunchTwitter with
            // no confirmation.
            if (appPrefs.isLaunchTwitterShowNever()) {
                mutableActions.emit(TalkEffect.LaunchTwitter)
            } else {
                mutableActions.emit(TalkEffect.ShowConfirmLaunchDialog)
            }
        }
    }

    private fun showErrorMessage(url: String) {
        viewModelScope.launch {
            mutableActions.emit(TalkEffect.OpenWebLink(url))
        }
    }

    private fun showDetail(twitterMessage: MessageItem) {
        viewModelScope.launch {
            mutableActions.emit(TalkEffect.ShowActionDialog(twitterMessage))
        }
    }

    fun createMessagesLiveData(): LiveData<String> {
        // Each call returns a new LiveData holding the title string once; it never updates.
        return MutableLiveData<String>(talkTitle.value)
    }

    fun createFilteredMessages(): LiveData<Boolean> {
        // Starts true and flips to false when messages first emits, and it never returns to true;
        // if loading fails, it stays true.
        return MediatorLiveData<Boolean>().apply {
            value = true
            addSource(messages) {
                value = false
            }
        }
    }

    /**
     * Each event maps to exactly one private handler; no event touches the message LiveData
     * directly.
     */
    fun dispatch(action: TalkEvent) {
        when (action) {
            is TalkEvent.OnLaunchClick -> {
                onPremiumCheck()
            }

            is TalkEvent.OnDeleteMessageClick -> {
                showNotice(action.messageBindingModel)
            }

            is TalkEvent.OnDeleteOkClick -> {
                onDeleteRequested(
                    id = action.id,
                    shouldNotShow = action.neverShow
                )
            }

            is TalkEvent.OnCloseAdClick -> {
                startPremiumTracking()
            }

            is TalkEvent.OnTextLinkClick -> {
                showErrorMessage(action.url)
            }

            is TalkEvent.OnMessageLongClick -> {
                showDetail(action.messageBindingModel)
            }
        }
    }

    fun setLaunchTwitterShowNever() {
        appPrefs.setLaunchTwitterShowNever()
    }

    private fun deleteMessage(id: Long) {
        viewModelScope.launch {
            runCatching {
                deleteTwitterMessageUseCase.execute(id)
            }.onFailure {
                AppLogger.Timber.e(it)
            }
        }
    }

    /**
     * The welcome sale date is only set when logFirstLaunchTalk returns true, while the launch
     * count grows on every onCreate.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        if (funnelTracker.logFirstLaunchTalk(MessagingApp.Twitter.packageName)) {
            appPrefs.setWelcomeSaleStartDateIfUnset()
        }

        appPrefs.incrementLaunchCount()
    }
}
