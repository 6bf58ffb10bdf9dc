package app.ui2;

import android.app.Application;
import com.google.android.play.core.review.ReviewManager;

/**
 * Calls AppModule.provideStore; the component keeps the result where the binding is scoped.
 */
public final class StoreFactory {
  public static ReviewManager create(AppModule module, Application application) {
    return module.provideStore(application);
  }
}
