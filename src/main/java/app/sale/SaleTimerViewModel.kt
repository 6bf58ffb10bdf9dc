/*
 * Turns the offer repository's paywall state into a live sale countdown. A collector started in
 * init restarts a CountdownTimer whenever an Available state brings a new end time, and cancels it
 * on NotAvailable. Timer ticks write whole seconds into mutableRemaining, and remainingState
 * combines those seconds with the latest paywall state. The timer is cancelled again when the view
 * model is cleared.
 */
package app.sale

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PremiumOfferRepository
import app.purchase.plan.PaywallState
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SaleTimerViewModel(
    saleStateCoordinator: PremiumOfferRepository
): ViewModel() {

    /**
     * One shared subscription feeds both the init collector and remainingState, starting from
     * NotAvailable.
     */
    private val remainingFlow =
        saleStateCoordinator.planFlow.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = PaywallState.NotAvailable
        )

    private val mutableRemaining = MutableStateFlow(0)

    val remainingState: StateFlow<SaleTimerState> =
        combine(
            mutableRemaining,
            remainingFlow
        ) { remaining ,state ->
            when {
                // Checked first, so zero or negative seconds hide the offer even while the paywall
                // state is still Available.
                remaining <= 0 -> SaleTimerState.NotAvailable
                state is PaywallState.Available -> SaleTimerState.Available(
                    remainSec = remaining,
                    title = state.title,
                    isPurchased = state.isPurchased
                )
                else -> SaleTimerState.NotAvailable
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = SaleTimerState.NotAvailable
        )

    private var timer: CountdownTimer? = null
    private var expiresAt: Date? = null

    init {
        collectSaleState()
    }

    private fun collectSaleState() {
        viewModelScope.launch {
            remainingFlow.collect {
                when (it) {
                    is PaywallState.Available -> {
                        // Comparing epoch milliseconds keeps the running timer when the same end
                        // time is emitted again.
                        if (expiresAt?.time != it.endsAt.time) {
                            expiresAt = it.endsAt
                            startTimer(it.endsAt)
                        }
                    }
                    PaywallState.NotAvailable -> {
                        // remainingState turns NotAvailable here through the paywall state, not
                        // the seconds.
                        cancelTimer()
                    }
                }
            }
        }
    }

    private fun startTimer(endsAt: Date) {
        // Cancelling first keeps a single timer writing mutableRemaining.
        cancelTimer()
        this.timer = CountdownTimer(
            endsAt = endsAt,
            onTick = {
                setRemaining(it)
            },
            onFinish = {
                resetRemaining()
            }
        ).apply { start() }
    }

    private fun setRemaining(remainSec: Int) {
        mutableRemaining.update { remainSec }
    }

    private fun resetRemaining() {
        // Zero makes remainingState NotAvailable regardless of the paywall state.
        setRemaining(0)
        cancelTimer()
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimer()
    }
}
