package app.line.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.media.ImageFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.AppLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class ImageLoader(
    private val okHttpClient: OkHttpClient,
    private val defaultDispatcher: CoroutineDispatcher
) : ImageFetcher {

    override suspend fun fetch(url: String): Bitmap? = withContext(defaultDispatcher) {
        try {
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@use null
                response.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
        } catch (e: IOException) {
            AppLogger.e(e)
            null
        }
    }
}
