package app.line.binding

/**
 * A talk row that is a stored message, deletable by its id.
 */
interface Identifiable {
    val id: Long
}
