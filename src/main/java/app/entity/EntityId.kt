package app.entity

/**
 * Base class for typed ids that wrap a [SubscriptionOption].
 *
 * Equality is based solely on [id]: two instances with equal [id] values
 * are equal regardless of their concrete subclass.
 */
abstract class EntityId<T : SubscriptionOption>(val id: T) {

    /**
     * Only id is compared, so a subclass instance and a base-typed instance with the same id are
     * equal; hashCode below must keep using only id.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is EntityId<*> -> this.id == other.id
        else -> false
    }

    override fun hashCode(): Int = id.hashCode()
}
