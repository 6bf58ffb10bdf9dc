package app.strings

import com.drarero.nozokimi.R

/** Texts of a plan's length: "%d months" and the lifetime plan. */
object PlanStrings {
    val Subscription = R.string.plan__months
    val Lifetime = R.string.plan__lifetime
}
