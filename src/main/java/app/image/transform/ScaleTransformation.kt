package app.image.transform

import aa.i_2
import android.graphics.Bitmap
import android.graphics.Matrix
import ca.b_2

internal class ScaleTransformation(private val scale: Float) : b_2 {

    override fun a(): String = "${ScaleTransformation::class.java.name}-${scale}"

    override suspend fun b(
        bitmap: Bitmap,
        context: i_2
    ): Bitmap {
        // A scale of 1 returns the same instance rather than a copy.
        if (scale == 1f) {
            return bitmap
        }
        val matrix = Matrix().apply {
            setScale(scale, scale)
        }
        // Output size follows the matrix: 200x100 at scale 0.5 gives 100x50, with filtering
        // enabled.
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
