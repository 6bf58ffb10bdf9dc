package app.purchase.plan

import com.revenuecat.purchases.Offering
import java.util.Date

sealed interface PaywallState {

    /**
     * This is true only for an available paywall with a Welcome sale. The when covers every
     * subtype of the sealed interface, so adding a subtype requires a new branch here.
     */
    val isWelcomeSale: Boolean
        get() = when (this) {
            is NotAvailable -> false
            is Available -> saleType == SaleType.Welcome
        }

    /** Indicates that the paywall is not available. */
    data object NotAvailable : PaywallState

    /** Indicates that a paywall is available. */
    data class Available(
        val title: String,
        val offering: Offering,
        val startsAt: Date,
        val endsAt: Date,
        val isPurchased: Boolean,
        val saleType: SaleType,
    ) : PaywallState
}
