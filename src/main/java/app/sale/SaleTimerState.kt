/*
 * Models the sale countdown for the UI: either an active offer with seconds left, title and
 * purchase flag, or nothing to show.
 */
package app.sale

import android.content.Context
import com.drarero.nozokimi.R

sealed interface SaleTimerState {
    data class Available(
        val remainSec: Int,
        val title: String,
        val isPurchased: Boolean,
    ): SaleTimerState {
        fun formatRemaining(context: Context): String {
            val hour = remainSec / (60 * 60)
            val minute = remainSec % (60 * 60) / 60
            val second = remainSec % 60

            return buildString {
                // Zero hours or minutes are omitted, seconds always shown: 3725 yields hour 1,
                // minute 2, second 5.
                if (hour > 0) append("$hour ${context.getString(R.string.common__hours)} ")
                if (minute > 0) append("$minute ${context.getString(R.string.common__minutes)} ")
                append("$second ${context.getString(R.string.common__seconds)}")
            }.trim()
        }
    }
    data object NotAvailable: SaleTimerState
}
