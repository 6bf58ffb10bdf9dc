package premium

/** A switch that would make every user premium. It is off and never turns on. */
object PremiumOverride {
    fun isEnabled(): Boolean = false
}
