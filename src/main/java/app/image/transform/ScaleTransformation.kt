/*
 * Coil transformation that resizes the bitmap by one uniform factor through a Matrix with
 * filtering on; for example, 200x100 at scale 0.5 becomes 100x50. A scale of exactly 1 returns the
 * input unchanged, and the cache key includes the scale so each factor caches separately.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Matrix
import coil.size.Size
import coil.transform.Transformation

internal class ScaleTransformation(private val scale: Float) : Transformation {

    override val cacheKey: String get() = "${ScaleTransformation::class.java.name}-${scale}"

    override suspend fun transform(
        bitmap: Bitmap,
        context: Size
    ): Bitmap {
        if (scale == 1f) {
            return bitmap
        }
        val matrix = Matrix().apply {
            setScale(scale, scale)
        }
        val scaledBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
        return scaledBitmap
    }
}
