package app.uri

import android.content.ContentResolver
import android.net.Uri
import app.config.ConfigUtils
import coil.key.Keyer
import coil.request.Options

/**
 * Computes a cache key for a URI model. Android resource URIs also carry the current configuration,
 * since the resource they resolve to depends on it.
 */
class UriCacheKeyFactory : Keyer<Uri> {
  override fun key(model: Uri, context: Options): String {
    if (model.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
      // The configuration key is appended so the same resource URI under a different configuration
      // gets its own cache entry.
      return "$model-${ConfigUtils.configurationKey(context.context.resources.configuration)}"
    }
    return model.toString()
  }
}
