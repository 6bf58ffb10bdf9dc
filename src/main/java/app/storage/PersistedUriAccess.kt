/*
 * Builds Storage Access Framework URIs that point at the Android/data folder of the
 * MessagingApp.Line package on primary external storage, and manages the persisted grant for that
 * folder. takePersistentPermission keeps a read and write grant for a URI the app has already been
 * granted, and hasPersistedTreePermission later looks for a read grant whose URI text equals the
 * tree URI from buildUri.
 */
package app.storage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import app.notification.MessagingApp
import java.io.File

class PersistedUriAccess(
    private val context: Context,
) {
    enum class UriType {
        Document,
        Tree,
    }

    fun hasPersistedTreePermission(): Boolean {
        val persistedUriPermissions = context.contentResolver.persistedUriPermissions
        // With no persisted grants, this returns false before any URI is built.
        persistedUriPermissions.ifEmpty { return false }

        persistedUriPermissions.forEach {
            if (it.isReadPermission) {
                val uriString = buildUri(UriType.Tree).toString()
                // The match is on exact URI strings, so a grant for a parent or child folder does
                // not count.
                if (uriString == it.uri.toString()) {
                    return true
                }
            }
        }

        return false
    }

    fun takePersistentPermission(uri: Uri) {
        // The platform throws SecurityException if the URI was not granted with persistable read
        // and write access.
        context.contentResolver.takePersistableUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
    }

    companion object UriBuilder {
        // 根据 类型构建 一个 特殊目录结构：
        fun buildUri(uriType: UriType): Uri {
            val appPackageName = MessagingApp.Line.packageName
            val dataDirPrefix = "Android/data/$appPackageName" // 最终得到的是一个相对于外部存储的相对路径格式。
            val root = Environment.getExternalStorageDirectory().absolutePath
            val absolutePath = File(root, dataDirPrefix).absolutePath
            // For example, root "/storage/emulated/0" gives "/Android/data/p", and dropping the
            // leading slash gives the document id "primary:Android/data/p".
            val primaryEquivalentAbsolutePath = absolutePath.substringAfter(root)
            val expectedDocumentFileIdForUri =
                "primary:${primaryEquivalentAbsolutePath.substring(1)}"

            // Android/data/com.google.android.youtube/files/xxxx.mp4 -> content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata%2Fcom.google.android.youtube%2Ffiles%2F...
            return when (uriType) {
                UriType.Document -> {
                    DocumentsContract.buildDocumentUri(
                        "com.android.externalstorage.documents",
                        expectedDocumentFileIdForUri
                    )
                }

                // This yields a content URI with a tree/ path, the form that the
                // hasPersistedTreePermission check compares against.
                UriType.Tree -> {
                    DocumentsContract.buildTreeDocumentUri(
                        "com.android.externalstorage.documents",
                        expectedDocumentFileIdForUri
                    )
                }
            }
        }

    }
}
