/*
 * Builds the talk list screen's state and turns user actions into one-time UI events.
 * recentMessages maps the recent-message flow from its use case into TalkListState, adding premium
 * status and the close-ad remote config flag, and the other LiveData properties derive from it.
 * handleAction calls the use cases and the trackers, then reports outcomes by emitting TalkEvent
 * values on a shared flow that the screen collects through receiveActionFlow. Events whose use
 * case call throws are only logged, so no event is emitted for them.
 */
package app.twitter2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import usecase.MarkAsReadAllTwitterMessageUseCase
import usecase.MarkAsReadByTitleUseCase
import app.purchase.plan.PremiumPlanRepository
import app.remoteconfig.RemoteConfigClient
import usecase.DeleteAllTwitterTalkUseCase
import usecase.DeleteTwitterTalkUseCase
import usecase.GetTwitterRecentMessageListUseCase
import talklist.TalkListState
import talklist.TwitterIconItem
import app.tracking.PremiumListener
import app.tracking.TalkListener
import com.drarero.nozokimi.ui.main.MainTutorialTarget

/**
 * ViewModel for the Twitter (Talk) message list screen.
 */
class TalkListViewModel(
    private val getTwitterRecentMessageListUseCase: GetTwitterRecentMessageListUseCase,
    private val premiumPlanRepository: PremiumPlanRepository,
    private val markAsReadByTitleUseCase: MarkAsReadByTitleUseCase,
    private val markAsReadAllTwitterMessageUseCase: MarkAsReadAllTwitterMessageUseCase,
    private val deleteTwitterTalkUseCase: DeleteTwitterTalkUseCase,
    private val deleteAllTwitterTalkUseCae: DeleteAllTwitterTalkUseCase,
    private val remoteConfigClient: RemoteConfigClient,
    private val tracker: TalkListener,
    private val premiumTracker: PremiumListener
) : ViewModel() {

    /**
     * With replay 0, a new collector gets no earlier events, and events emitted while no collector
     * is attached are lost. The 64-slot buffer and DROP_OLDEST mean emit never suspends for slow
     * collectors; once 64 events are waiting, the oldest are discarded.
     */
    private val _actionFlow = MutableSharedFlow<TalkEvent>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val actionFlow: SharedFlow<TalkEvent> = _actionFlow.asSharedFlow()

    /**
     * The builder block runs only while the LiveData has an active observer. runCatching covers
     * only getting the flow and converting it to LiveData, so errors raised later while the flow
     * is collected are not caught here.
     */
    val recentMessages: LiveData<TalkListState> = liveData(viewModelScope.coroutineContext) {
        runCatching {
            getTwitterRecentMessageListUseCase.execute().asLiveData()
        }.onSuccess {
            // The premium status is read once and applied to every emitted list
            val isPremium = premiumPlanRepository.isPremium()
            // emitSource forwards every list the flow produces. For example, with
            // isShowCloseAdButton true, a non-premium user gets showCloseAd true and a premium
            // user gets false.
            emitSource(
                it.map { list ->
                    TalkListState(
                        isPremium = isPremium,
                        showCloseAd = remoteConfigClient.isShowCloseAdButton && isPremium.not(),
                        items = list.map { item -> TwitterIconItem.from(item) }
                    )
                }
            )
        }.onFailure {
            // On failure the LiveData never emits, so the derived properties below keep their
            // initial values.
            AppLogger.error(it)
        }
    }
    /**
     * Each read of this getter builds a new mapped LiveData, so callers should read it once and
     * observe that instance.
     */
    val emptyMessages: LiveData<Boolean>
        get() = recentMessages.map { it.items.isEmpty() }
    /**
     * Starts as true and becomes false on the first state emission. If recentMessages never emits,
     * it stays true. Like the other getters, each read returns a new instance.
     */
    val loadingState: LiveData<Boolean>
        get() = MediatorLiveData<Boolean>().apply {
            value = true
            addSource(recentMessages) { value = false }
        }
    val markAllEnabled: LiveData<Boolean>
        get() = MediatorLiveData<Boolean>().apply {
            addSource(recentMessages) {
                // The value stays unset until the first state arrives. For example, isPremium
                // false with showCloseAd true gives true.
                value = it.isPremium || it.showCloseAd
            }
        }

    /**
     * Receive action shared flow.
     *
     * @return action shared flow
     */
    fun receiveActionFlow(): SharedFlow<TalkEvent> {
        return actionFlow
    }

    /**
     * Handle action.
     *
     * @param action action to handle
     */
    fun handleAction(action: TalkAction) {
        when (action) {
            is TalkAction.VoiceOverPromoted -> {
                premiumTracker.onVoiceOverPromoted()
                viewModelScope.launch {
                    // Both events are emitted in sequence from one coroutine, so collectors
                    // receive Started before Finished.
                    _actionFlow.emit(TalkEvent.Operation.Started)
                    _actionFlow.emit(TalkEvent.Finished(MainTutorialTarget.CloseAdButton))
                }
            }
            is TalkAction.MarkAllAsRead -> {
                viewModelScope.launch {
                    // MarkAllAsReadDone is emitted only when the use case returns without
                    // throwing. A failure is logged and produces no event.
                    runCatching {
                        markAsReadAllTwitterMessageUseCase.markAllAsRead()
                    }.onSuccess {
                        _actionFlow.emit(TalkEvent.Operation.MarkAllAsReadDone)
                    }.onFailure {
                        AppLogger.error(it)
                    }
                }
            }
            is TalkAction.DeleteAll -> {
                viewModelScope.launch {
                    runCatching {
                        deleteAllTwitterTalkUseCae.deleteAll()
                    }.onSuccess {
                        _actionFlow.emit(TalkEvent.Operation.DeleteAllDone)
                    }.onFailure {
                        AppLogger.error(it)
                    }
                }
            }
            is TalkAction.ToolbarMenu -> {
                premiumTracker.onToolbarMenuClicked()
                viewModelScope.launch {
                    _actionFlow.emit(TalkEvent.Operation.Started)
                    _actionFlow.emit(TalkEvent.Finished(MainTutorialTarget.TwitterUsersFab))
                }
            }
            is TalkAction.DeleteTalk -> {
                viewModelScope.launch {
                    runCatching {
                        deleteTwitterTalkUseCase.delete(action.title)
                    }.onSuccess {
                        // The event carries the same title that was passed to delete, so the
                        // collector can tell which talk was removed.
                        _actionFlow.emit(TalkEvent.Operation.DeleteTalkDone(action.title))
                    }.onFailure {
                        AppLogger.error(it)
                    }
                }
            }
            is TalkAction.MarkAsRead -> {
                viewModelScope.launch {
                    runCatching {
                        markAsReadByTitleUseCase.markAsRead(action.title)
                    }.onSuccess {
                        _actionFlow.emit(TalkEvent.Operation.MarkAsReadDone(action.title))
                    }.onFailure {
                        AppLogger.error(it)
                    }
                }
            }
            is TalkAction.OpenTalk -> {
                tracker.onDismissed()
                // The current state is read synchronously. If no list has been emitted yet, the
                // value is null and no ShowState event is sent, although tracker.onDismissed has
                // already been called.
                recentMessages.value?.let {
                    viewModelScope.launch {
                        _actionFlow.emit(TalkEvent.ShowState(it))
                    }
                }
            }
            is TalkAction.Notify -> {
                // Notify and Navigate forward the action's payload unchanged as an event, with no
                // use case call.
                viewModelScope.launch {
                    _actionFlow.emit(TalkEvent.Notify(action.title))
                }
            }
            is TalkAction.Navigate -> {
                viewModelScope.launch {
                    _actionFlow.emit(TalkEvent.Navigate(action.target))
                }
            }
        }
    }

}
