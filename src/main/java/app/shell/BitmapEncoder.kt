package app.shell

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** Encodes icons for the database (PNG); a null bitmap gives null. */
object BitmapEncoder {
    fun encode(bitmap: Bitmap?): ByteArray? = bitmap?.let {
        ByteArrayOutputStream().use { out ->
            it.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.toByteArray()
        }
    }
}
