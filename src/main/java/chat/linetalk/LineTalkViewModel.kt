/*
 * ViewModel for a screen listing LINE talk users. It turns a use-case flow of recent messages into
 * LiveData and derives loading, unread and empty states from that LiveData. User actions come in
 * through dispatch and go out as one-shot events on a shared flow. Read and delete actions run
 * their use case in viewModelScope and emit a result event only on success; failures are only
 * logged.
 */
package chat.linetalk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.feed.DeleteAllLineTalkUseCase
import app.feed.DeleteLineTalkUseCase
import app.feed.GetLineRecentMessageListUseCase
import app.line.notification.ChatId
import logging.AppLogger
import app.message.MarkAsReadAllLineMessageUseCase
import app.message.MarkAsReadByChatIdUseCase
import app.purchase.plan.PremiumPlanRepository
import app.remoteconfig.RemoteConfigClient
import app.tracking.PremiumListener
import app.tracking.TalkListener
import com.drarero.nozokimi.ui.main.MainTutorialTarget
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.Random
import chat.linetalk.ChatListAction as LineTalkActions
import chat.linetalk.MainListAction as LineTalkUiState
import ui.listitem.LineUserListBindingModel
import ui.listitem.ListItem

/**
 * LINEトークユーザーのリスト表示画面用のViewModel
 */
class LineTalkViewModel(
    private val getLineRecentMessageListUseCase: GetLineRecentMessageListUseCase,
    private val premiumPlanRepository: PremiumPlanRepository,
    private val markAsReadByChatIdUseCase: MarkAsReadByChatIdUseCase,
    private val markAsReadAllLineMessageUseCase: MarkAsReadAllLineMessageUseCase,
    private val deleteLineTalkUseCase: DeleteLineTalkUseCase,
    private val deleteAllLineTalkUseCae: DeleteAllLineTalkUseCase,
    private val remoteConfigClient: RemoteConfigClient,
    private val tracker: TalkListener,
    private val premiumTracker: PremiumListener,
) : ViewModel() {
    /**
     * A value from 0 to 2, drawn once per ViewModel instance and passed to the recent-message use
     * case whenever the messages block runs.
     */
    private val randomIndex = Random().nextInt(3)
    /**
     * With no replay, events emitted while nothing collects are lost. With a slow collector, more
     * than 64 pending events drop the oldest, so emit never suspends.
     */
    private val _uiState = MutableSharedFlow<LineTalkUiState>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val uiState: SharedFlow<LineTalkUiState> = _uiState.asSharedFlow()

    // 初回のメッセージ取得までは読み込み中
    val loadingState: LiveData<Boolean>
        get() = MediatorLiveData<Boolean>().apply {
            value = true
            addSource(messages) { value = false }
        }

    /**
     * Premium status is read once per run of this block, while the remote-config flag is re-read
     * on every list update.
     */
    val messages: LiveData<LineUserListBindingModel> = liveData(viewModelScope.coroutineContext) {
        // runCatching covers only the use-case call and the LiveData conversion; errors raised
        // later while the flow is collected are outside it.
        runCatching {
            getLineRecentMessageListUseCase(randomIndex).asLiveData()
        }.onSuccess { source ->
            val isPremium = premiumPlanRepository.isPremium()
            emitSource(
                source.map { messageList ->
                    val isShowCloseAdButton = remoteConfigClient.isShowCloseAdButton && !isPremium
                    val listItems = messageList.map { feedItem ->
                        ListItem.fromDto(feedItem)
                    }
                    LineUserListBindingModel(isPremium, isShowCloseAdButton, listItems)
                },
            )
        }.onFailure {
            // After a failure, messages never gets a value, so loadingState stays true and
            // unreadState and isEmpty never emit.
            AppLogger.e(it)
        }
    }

    /**
     * Like loadingState, this is a fresh mediator per access. It is true if there are recent
     * messages or any unread user items.
     */
    val unreadState: LiveData<Boolean>
        get() = MediatorLiveData<Boolean>().apply {
            addSource(messages) { bindingModel ->
                value = bindingModel.hasRecentMessages() || bindingModel.hasUnreadUserItems()
            }
        }

    val isEmpty: LiveData<Boolean>
        get() = messages.map { bindingModel -> bindingModel.recentMessageList.isEmpty() }

    /**
     * Single entry point from the UI; each action maps to exactly one private handler.
     */
    fun dispatch(action: LineTalkActions) {
        when (action) {
            LineTalkActions.FabClick -> emitMessageList()
            is LineTalkActions.LineUserClick -> emitOpenChat(action.chatId)
            is LineTalkActions.LineUserLongClick -> emitItemEvent(action.userItem)
            // The offer-wall promotion click navigates to the offer wall rather than reloading
            // anything.
            LineTalkActions.OfferWallPromotionClick -> emitRefresh()
            LineTalkActions.CloseAdClick -> emitCloseAdButton()
            LineTalkActions.FabHideAdsClick -> emitLineUsersFab()
            is LineTalkActions.MarkAsReadClick ->
                markAsReadByChatId(action.chatId, action.title)
            LineTalkActions.MarkAsReadAllClick -> markAllAsRead()
            is LineTalkActions.DeleteClick -> deleteLineTalk(action.chatId, action.title)
            LineTalkActions.DeleteAllClick -> deleteAllLineTalk()
        }
    }

    /**
     * Emits two events in order, the hide-ads notice and then navigation to premium tagged with
     * the close-ad-button target; emitLineUsersFab follows the same order with a different target.
     */
    private fun emitCloseAdButton() {
        premiumTracker.onVoiceOverPromoted()
        viewModelScope.launch {
            _uiState.emit(LineTalkUiState.ReadDeleteAction.PremiumHideAds)
            _uiState.emit(LineTalkUiState.MoveToPremium(MainTutorialTarget.CloseAdButton))
        }
    }

    /**
     * If title is null, the talk is still deleted but no Deleted event is emitted.
     */
    private fun deleteLineTalk(chatId: ChatId, title: String?) {
        viewModelScope.launch {
            runCatching {
                deleteLineTalkUseCase(chatId)
            }.onSuccess {
                title?.let { _uiState.emit(LineTalkUiState.ReadDeleteAction.Deleted(it)) }
            }.onFailure {
                AppLogger.e(it)
            }
        }
    }

    private fun deleteAllLineTalk() {
        viewModelScope.launch {
            runCatching {
                deleteAllLineTalkUseCae()
            }.onSuccess {
                _uiState.emit(LineTalkUiState.ReadDeleteAction.DeletedAll)
            }.onFailure {
                AppLogger.e(it)
            }
        }
    }

    /**
     * The tracker is called on every FAB click, but the dialog event is emitted only when messages
     * already holds a value, which is not the case while loading or after a failed load.
     */
    private fun emitMessageList() {
        tracker.onDismissed()
        messages.value?.let { list ->
            viewModelScope.launch {
                _uiState.emit(LineTalkUiState.ShowActionDialog(list))
            }
        }
    }

    private fun emitLineUsersFab() {
        premiumTracker.onToolbarMenuClicked()
        viewModelScope.launch {
            _uiState.emit(LineTalkUiState.ReadDeleteAction.PremiumHideAds)
            _uiState.emit(LineTalkUiState.MoveToPremium(MainTutorialTarget.LineUsersFab))
        }
    }

    private fun emitOpenChat(chatId: ChatId) {
        viewModelScope.launch {
            _uiState.emit(LineTalkUiState.MoveToTalk(chatId))
        }
    }

    /**
     * Mirrors deleteLineTalk: a null title suppresses only the MarkAsRead event, not the use-case
     * call.
     */
    private fun markAsReadByChatId(chatId: ChatId, title: String?) {
        viewModelScope.launch {
            runCatching {
                markAsReadByChatIdUseCase(chatId)
            }.onSuccess {
                title?.let { _uiState.emit(LineTalkUiState.ReadDeleteAction.MarkAsRead(it)) }
            }.onFailure {
                AppLogger.e(it)
            }
        }
    }

    /**
     * Emits MarkAsReadAll only after the use case returns without throwing.
     */
    private fun markAllAsRead() {
        viewModelScope.launch {
            runCatching {
                markAsReadAllLineMessageUseCase()
            }.onSuccess {
                _uiState.emit(LineTalkUiState.ReadDeleteAction.MarkAsReadAll)
            }.onFailure {
                AppLogger.e(it)
            }
        }
    }

    private fun emitRefresh() {
        viewModelScope.launch {
            _uiState.emit(LineTalkUiState.MoveToOfferWall)
        }
    }

    /**
     * Long-press opens a per-user action dialog for the given item.
     */
    private fun emitItemEvent(userItem: ListItem.UserItem) {
        viewModelScope.launch {
            _uiState.emit(LineTalkUiState.ShowUserActionDialog(userItem))
        }
    }

    companion object
}
