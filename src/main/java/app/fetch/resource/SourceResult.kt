/*
 * Holds a fetched image source with its MIME type and data source, and compares instances by value
 * across all three fields.
 */
package app.fetch.resource

import app.decode.DataSource
import app.decode.ImageSource

/**
 * A class used to indicate the [FetchResult] is an [ImageSource].
 */
class SourceResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SourceResult &&
            source == other.source &&
            mimeType == other.mimeType &&
            dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null mimeType hashes to 0 through Kotlin's nullable hashCode.
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
