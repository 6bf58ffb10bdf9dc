package app.module;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Calls AppModule.provideDefaultDispatcher; the component keeps the result where the binding is scoped.
 */
public final class DefaultDispatcherFactory {
  public static CoroutineDispatcher create(AppModule module) {
    return module.provideDefaultDispatcher();
  }
}
