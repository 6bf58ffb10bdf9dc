package app.module;

import app.orca.dao.ItemSink;
import com.drarero.nozokimi.infra.db.NozokimiDatabase;

/**
 * Calls AppModule.provideTrackingDao; the component keeps the result where the binding is scoped.
 */
public final class ItemSinkFactory {
  public static ItemSink create(AppModule module, NozokimiDatabase db) {
    return module.provideTrackingDao(db);
  }
}
