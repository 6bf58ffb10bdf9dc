package app.module;

import android.app.Application;
import com.drarero.nozokimi.infra.db.NozokimiDatabase;

/**
 * Calls AppModule.provideNozokimiDatabase; the component keeps the result where the binding is scoped.
 */
public final class DatabaseFactory {
  public static NozokimiDatabase create(AppModule module, Application application) {
    return module.provideNozokimiDatabase(application);
  }
}
