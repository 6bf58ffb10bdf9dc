package app.module;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Calls AppModule.provideIoDispatcher; the component keeps the result where the binding is scoped.
 */
public final class IoDispatcherFactory {
  public static CoroutineDispatcher create(AppModule module) {
    return module.provideIoDispatcher();
  }
}
