/*
 * Coil transformation that encodes the bitmap as JPEG at the given quality and decodes it back, so
 * the returned bitmap carries that compression's loss. Any failure, including a null decode, is
 * logged and the original bitmap is returned. Cache key, equals and hashCode depend only on
 * quality, so instances with equal quality are interchangeable for caching.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import coil.size.Size
import coil.transform.Transformation
import timber.log.Timber
import java.io.ByteArrayOutputStream

internal class JpegCompression(private val quality: Int) : Transformation {

    override val cacheKey: String get() = "${JpegCompression::class.java.name}-${quality}"

    override suspend fun transform(
        bitmap: Bitmap,
        context: Size
    ): Bitmap {
        val byteArrayOutputStream = ByteArrayOutputStream()
        return runCatching {
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                quality,
                byteArrayOutputStream
            )
            BitmapFactory.decodeStream(byteArrayOutputStream.toByteArray().inputStream())!!
        }.onFailure {
            Timber.e(it)
        }.getOrDefault(bitmap)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is JpegCompression) {
            return false
        }
        return this.quality == other.quality
    }

    override fun hashCode(): Int {
        return quality.hashCode()
    }
}
