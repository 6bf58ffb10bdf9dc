package app.module;

import android.app.Application;
import app.media.ChatFileSource;

/**
 * Calls AppModule.provideChatFileSourceRelease; the component keeps the result where the binding is scoped.
 */
public final class SecondaryImageCacheFactory {
  public static ChatFileSource create(AppModule module, Application application) {
    return module.provideChatFileSourceRelease(application);
  }
}
