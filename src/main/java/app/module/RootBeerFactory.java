package app.module;

import android.app.Application;
import com.scottyab.rootbeer.RootBeer;

/**
 * Calls AppModule.provideRootBeer; the component keeps the result where the binding is scoped.
 */
public final class RootBeerFactory {
  public static RootBeer create(AppModule module, Application application) {
    return module.provideRootBeer(application);
  }
}
