package app.shell

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Turns a bitmap into bytes for the database; ByteArray.decodeBitmap reads them back.
 */
object BitmapEncoder {
    fun encode(bitmap: Bitmap?): ByteArray? = bitmap?.let {
        ByteArrayOutputStream().use { out ->
            it.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.toByteArray()
        }
    }
}
