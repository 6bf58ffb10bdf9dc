package app.module;

import app.orca.dao.Source;
import com.drarero.nozokimi.infra.db.NozokimiDatabase;

/**
 * Calls AppModule.provideNotificationAppDao; the component keeps the result where the binding is scoped.
 */
public final class SourceFactory {
  public static Source create(AppModule module, NozokimiDatabase db) {
    return module.provideNotificationAppDao(db);
  }
}
