package app.module;

import app.orca.dao.ChangeSource;
import com.drarero.nozokimi.infra.db.NozokimiDatabase;

/**
 * Calls AppModule.provideSettingsDao; the component keeps the result where the binding is scoped.
 */
public final class ChangeSourceFactory {
  public static ChangeSource create(AppModule module, NozokimiDatabase db) {
    return module.provideSettingsDao(db);
  }
}
