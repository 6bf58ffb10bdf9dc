/*
 * Decodes the whole byte array into a bitmap through BitmapFactory.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

fun ByteArray.decodeBitmap(): Bitmap =
	BitmapFactory.decodeByteArray(this, 0, size)
