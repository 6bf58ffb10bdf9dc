package app.image.transform

import aa.i_2
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ca.b_2
import lp.a_2
import java.io.ByteArrayOutputStream

internal class JpegCompression(private val quality: Int) : b_2 {

    /**
     * The key includes quality, so instances with different quality values yield different keys.
     */
    override fun a(): String = "${JpegCompression::class.java.name}-${quality}"

    override suspend fun b(
        bitmap: Bitmap,
        context: i_2
    ): Bitmap {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Any failure, whether in compression or a null decode, is logged and the input bitmap is
        // returned unchanged.
        return runCatching {
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                quality,
                byteArrayOutputStream
            )
            // The JPEG bytes are decoded back so the result carries the compression artifacts; the
            // null check turns a failed decode into a caught failure.
            BitmapFactory.decodeStream(byteArrayOutputStream.toByteArray().inputStream())!!
        }.onFailure {
            a_2.a.c(it)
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
