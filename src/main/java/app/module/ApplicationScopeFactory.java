package app.module;

import kotlinx.coroutines.CoroutineScope;

/**
 * Calls AppModule.provideApplicationScope; the component keeps the result where the binding is scoped.
 */
public final class ApplicationScopeFactory {
  public static CoroutineScope create(AppModule module) {
    return module.provideApplicationScope();
  }
}
