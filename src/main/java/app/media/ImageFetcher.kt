package app.media

import android.graphics.Bitmap

/**
 * Downloads an image (a LINE stamp) for a notification.
 */
interface ImageFetcher {
    /** The decoded image, or null when it can't be had. */
    suspend fun fetch(url: String): Bitmap?
}
