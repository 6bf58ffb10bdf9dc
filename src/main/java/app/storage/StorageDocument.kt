package app.storage

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/**
 * A folder or file of a storage-access tree the user granted.
 */
class StorageDocument private constructor(private val file: DocumentFile) {
    fun findChild(name: String): StorageDocument? = file.findFile(name)?.let(::StorageDocument)

    /**
     * The files of this folder whose names contain one of [patterns].
     */
    fun filesMatching(vararg patterns: String): List<StorageDocument> =
        file.listFiles()
            .filter { child -> child.isFile && patterns.any { child.name?.contains(it) == true } }
            .map(::StorageDocument)

    fun lastModified(): Long = file.lastModified()

    fun uri(): Uri = file.uri

    companion object {
        fun fromTreeUri(context: Context, uri: Uri): StorageDocument? =
            DocumentFile.fromTreeUri(context, uri)?.let(::StorageDocument)
    }
}
