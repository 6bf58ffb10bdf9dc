package app.media

/**
 * A photo or voice file LINE keeps for a chat: a plain file path, or a document of the
 * storage-access tree.
 */
sealed class LineMedia {
    abstract val lastModified: Long

    data class LocalFile(val path: String, override val lastModified: Long) : LineMedia()

    data class Document(val uri: String, override val lastModified: Long) : LineMedia()

    /**
     * What a media file's name carries: ".jpg" for a photo, ".m4a" for a voice message.
     */
    enum class Kind(private val marker: String) {
        Image(".jpg"),
        Video(".m4a");

        fun pattern(): String = marker
    }
}
