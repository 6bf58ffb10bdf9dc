package app.module;

import app.media.ChatFileSource;

/**
 * Calls AppModule.provideChatFileSourceDebug; the component keeps the result where the binding is scoped.
 */
public final class ImageCacheFactory {
  public static ChatFileSource create(AppModule module) {
    return module.provideChatFileSourceDebug();
  }
}
