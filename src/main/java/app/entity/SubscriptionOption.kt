package app.entity

/**
 * A typed string id (thread, user, product id, notification title). Two ids are equal when they
 * are of the same class and hold the same value.
 */
abstract class SubscriptionOption(val value: String) {
    override fun equals(other: Any?): Boolean =
        other is SubscriptionOption && other.javaClass == javaClass && other.value == value

    override fun hashCode(): Int = value.hashCode()

    /** The product part of a "productId:planId" value. */
    val productId: String get() = value.substringBefore(':')

    /** The base-plan part of a "productId:planId" value ("" when there is none). */
    val basePlanId: String get() = value.substringAfter(':', "")

    override fun toString(): String = value
}
