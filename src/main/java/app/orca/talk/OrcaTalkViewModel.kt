/*
 * Backs the talk list screen: it turns the recent-message flow into a LiveData of OrcaTalkState,
 * derives the empty, loading and visibility flags from that one state, and routes UI actions
 * through dispatch. Actions that change data (mark read, delete) run their use case in
 * viewModelScope and emit a confirmation message to eventStream only when the use case returns
 * normally. Navigation and promotion actions emit events straight away. Use case failures are
 * logged and go no further. One-off events travel through a shared flow, so the screen has to
 * collect eventStream to receive them.
 */
package app.orca.talk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import app.notify.orca.OrcaThreadTag
import app.orca.read.MarkAllAsReadUseCase
import app.orca.read.MarkAsReadByTagUseCase
import app.orca.talk.item.ItemViewModel
import app.orca.talk.item.OrcaTalkState
import app.orca.usecase.DeleteAllTalksUseCase
import app.orca.usecase.DeleteTalkUseCase
import app.orca.usecase.RecentMessageListUseCase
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

class OrcaTalkViewModel(
    private val getOrcaRecentMessageListUseCase: RecentMessageListUseCase,
    private val premiumPlanRepository: PremiumPlanRepository,
    private val markAsReadByTagUseCase: MarkAsReadByTagUseCase,
    private val markAsReadAllOrcaMessageUseCase: MarkAllAsReadUseCase,
    private val deleteOrcaTalkUseCase: DeleteTalkUseCase,
    private val deleteAllOrcaTalkUseCae: DeleteAllTalksUseCase,
    private val remoteConfigClient: RemoteConfigClient,
    private val tracker: TalkListener,
    private val premiumTracker: PremiumListener
) : ViewModel() {

    /**
     * No replay, so an event emitted while nobody collects is lost. The 64 extra slots with
     * DROP_OLDEST mean emit never suspends: a slow collector loses its oldest queued event
     * instead.
     */
    private val events = MutableSharedFlow<UserListEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val eventStream: SharedFlow<UserListEvent> = events.asSharedFlow()

    /**
     * The block starts when state first gets an active observer and runs in viewModelScope's
     * context.
     */
    val state: LiveData<OrcaTalkState> = liveData(viewModelScope.coroutineContext) {
        val list = try {
            // Only building the flow is guarded. If it throws, the block ends and state never gets
            // a value, so loadingState stays true.
            getOrcaRecentMessageListUseCase.execute().asLiveData()
        } catch (ex: Throwable) {
            AppLogger.e(ex)
            return@liveData
        }

        // Read once per block run, so every later list emission reuses this premium flag.
        val isPremiumUser = premiumPlanRepository.isPremium()

        emitSource(list.map { recentItems ->
            OrcaTalkState(
                isPremium = isPremiumUser,
                showCloseAd = remoteConfigClient.isShowCloseAdButton && !isPremiumUser,
                items = recentItems.map(ItemViewModel::from)
            )
        })
    }

    /**
     * True when the current list maps to zero items. Each read of this getter builds a new mapped
     * LiveData over the same state.
     */
    val emptyState: LiveData<Boolean>
        get() = state.map { it.items.isEmpty() }

    // Starts as loading and switches off once the first state arrives
    val loadingState: LiveData<Boolean>
        get() = MediatorLiveData<Boolean>().apply {
            value = true
            addSource(state, Observer { value = false })
        }

    val visibleState: LiveData<Boolean>
        get() = MediatorLiveData<Boolean>().apply {
            // For example, a free user with the remote close-ad flag off gives false. A premium
            // user always gives true.
            addSource(state, Observer { value = it.isPremium || it.showCloseAd })
        }

    /**
     * Maps each UI action to one private handler. The close-ad and hide-ads clicks both lead to a
     * loading message and then a promotion, each for a different tutorial target.
     */
    fun dispatch(action: OrcaUserEvent) = when (action) {
        OrcaUserEvent.OnFabClick -> publishRecentList()
        is OrcaUserEvent.OnOrcaUserClick -> openTalk(action.tag)
        is OrcaUserEvent.OnOrcaUserLongClick -> showDetail(action.orcaRecentMessage)
        is OrcaUserEvent.OnMarkAsReadClick -> markTagAsRead(action.tag, action.title)
        OrcaUserEvent.OnMarkAsReadAllClick -> markAllAsRead()
        is OrcaUserEvent.OnDeleteClick -> deleteTalk(action.tag, action.title)
        OrcaUserEvent.OnDeleteAllClick -> deleteAllTalks()
        OrcaUserEvent.OnFabHideAdsClick -> onRetry()
        OrcaUserEvent.OnCloseAdClick -> onRefresh()
    }

    private fun onRefresh() {
        premiumTracker.onVoiceOverPromoted()

        viewModelScope.launch {
            // Both events are emitted from one coroutine, so each collector sees ShowLoading
            // before ShowPromotion.
            events.emit(UserListEvent.Message.ShowLoading)
            events.emit(UserListEvent.ShowPromotion(MainTutorialTarget.CloseAdButton))
        }
    }

    private fun deleteTalk(tag: OrcaThreadTag, title: String?) {
        viewModelScope.launch {
            try {
                // On success this coroutine continues to the confirmation. An exception is logged
                // and ends it without a message.
                deleteOrcaTalkUseCase(tag)
            } catch (ex: Throwable) {
                AppLogger.e(ex)
                return@launch
            }

            // A null title still deletes the talk but emits no message.
            title?.also {
                events.emit(UserListEvent.Message.DeleteTalk(it))
            }
        }
    }

    private fun deleteAllTalks() {
        viewModelScope.launch {
            try {
                // This path is the same as deleteTalk, but the message carries no title.
                deleteAllOrcaTalkUseCae()
            } catch (ex: Throwable) {
                AppLogger.e(ex)
                return@launch
            }

            events.emit(UserListEvent.Message.DeleteAllTalks)
        }
    }

    private fun publishRecentList() {
        tracker.onDismissed()

        // If state has no value yet, nothing is emitted, although the tracker was already
        // notified.
        val current = state.value ?: return

        viewModelScope.launch {
            events.emit(UserListEvent.ShowList(current))
        }
    }

    private fun onRetry() {
        premiumTracker.onToolbarMenuClicked()

        viewModelScope.launch {
            events.emit(UserListEvent.Message.ShowLoading)
            // This is the same loading-then-promotion pair as onRefresh, pointing the tutorial at
            // the users FAB.
            events.emit(UserListEvent.ShowPromotion(MainTutorialTarget.OrcaUsersFab))
        }
    }

    private fun markTagAsRead(tag: OrcaThreadTag, title: String?) {
        viewModelScope.launch {
            try {
                markAsReadByTagUseCase(tag)
            } catch (ex: Throwable) {
                AppLogger.e(ex)
                return@launch
            }

            // As with deletion, a null title marks the tag read without a confirmation message.
            title?.also {
                events.emit(UserListEvent.Message.MarkTagAsRead(it))
            }
        }
    }

    private fun markAllAsRead() {
        viewModelScope.launch {
            try {
                markAsReadAllOrcaMessageUseCase()
            } catch (ex: Throwable) {
                AppLogger.e(ex)
                return@launch
            }

            events.emit(UserListEvent.Message.MarkAllAsRead)
        }
    }

    private fun openTalk(tag: OrcaThreadTag) {
        viewModelScope.launch {
            // Emitted right away, with no data change. The collector handles the navigation.
            events.emit(UserListEvent.OpenTalk(tag))
        }
    }

    private fun showDetail(item: ItemViewModel) {
        viewModelScope.launch {
            events.emit(UserListEvent.ShowDetail(item))
        }
    }
}
