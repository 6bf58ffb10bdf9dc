/*
 * Resolves an android.resource URI into raw image bytes or a drawable. fetch parses the package
 * name and numeric resource id, picks that package's Resources, and infers a MIME type from the
 * resource's file path. Non-XML resources are streamed as an ImageSource tagged with their
 * density. XML resources are inflated as drawables, and vector ones are rasterized to a bitmap.
 * Factory creates a fetcher only for android.resource URIs.
 */
package app.fetch.resource

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import app.decode.DataSource
import app.decode.ResourceMetadata
import app.decode.toImageSource
import app.io.buffer
import app.io.source
import app.util.DrawableConverter
import app.util.drawableFromResId
import app.util.drawableFromResources
import app.util.isVectorDrawable
import app.util.mimeTypeFromUrl

/**
 * A [Fetcher] that fetches resources for `android.resource` [Uri]s.
 */
class ResourceUriFetcher(
    private val uri: Uri,
    private val request: z9.l_2,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val packageName = uri.authority?.takeUnless { it.isBlank() } ?: uri.invalidUri()
        // Only a numeric first path segment is accepted, 123 in the example, so name-based paths
        // such as pkg/drawable/icon fail here.
        val id = uri.pathSegments.firstOrNull()?.toIntOrNull() ?: uri.invalidUri()

        // Load the resources associated with the URI's package name.
        val context = request.g()
        val resources = if (packageName == context.packageName) {
            context.resources
        } else {
            context.packageManager.getResourcesForApplication(packageName)
        }

        // Determine the MIME type.
        val type = TypedValue()
        resources.getValue(id, type, true)
        // type.string holds the resource's file path, e.g. res/drawable/icon.png, and the text
        // from its first slash onward is used to look up the MIME type.
        val mimeType = MimeTypeMap.getSingleton().mimeTypeFromUrl(type.string.substring(type.string.indexOf('/')))

        // A null MIME type also takes this branch, while XML resources are compiled and so cannot
        // be read as image bytes.
        return if (mimeType != "text/xml") {
            // Open the resource as a stream of bytes if it isn't an XML file,
            // passing the density of the resource along with it.
            val typedValue = TypedValue()
            // openRawResource fills typedValue, so the density is read only after the stream is
            // opened.
            SourceResult(
                source = resources.openRawResource(id, typedValue).source().buffer().toImageSource(
                    context = context,
                    metadata = ResourceMetadata(packageName, id, density = typedValue.density),
                ),
                mimeType = mimeType,
                dataSource = DataSource.DISK,
            )
        } else {
            // Open the resource as a drawable if it is an XML file.
            var drawable = if (packageName == context.packageName) {
                drawableFromResId(context, id)
            } else {
                drawableFromResources(context, resources, id)
            }

            val isVector = isVectorDrawable(drawable)
            // isSampled is true only when a vector was rasterized.
            if (isVector) {
                // Convert vector drawables into bitmaps.
                val bitmap = DrawableConverter.toBitmap(
                    drawable,
                    request.f(),
                    request.n(),
                    request.m(),
                    request.c(),
                )
                drawable = BitmapDrawable(context.resources, bitmap)
            }

            DrawableResult(
                drawable = drawable,
                isSampled = isVector,
                dataSource = DataSource.DISK,
            )
        }
    }

    private fun Uri.invalidUri(): Nothing {
        error("Invalid android.resource URI: $this")
    }

    class Factory : Fetcher.Factory<Uri> {

        private fun Uri.isAndroidResourceUri(): Boolean {
            return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }

        override fun create(
            data: Uri,
            options: z9.l_2,
            imageLoader: o9.h_2,
        ): Fetcher? {
            // Any other scheme returns null, declining the URI.
            return if (data.isAndroidResourceUri()) {
                ResourceUriFetcher(data, options)
            } else {
                null
            }
        }
    }

    companion object
}
