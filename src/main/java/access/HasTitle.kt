package access

/**
 * A message that carries a title and, for text, a subtitle (its body).
 */
interface HasTitle {
    val title: String?

    val subtitle: String?
        get() = null
}
