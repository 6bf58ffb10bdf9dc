package app.module;

import app.dao.LineRecentListDao;
import com.drarero.nozokimi.infra.db.NozokimiDatabase;

/**
 * Calls AppModule.provideLineRecentListDao; the component keeps the result where the binding is scoped.
 */
public final class LineRecentListDaoFactory {
  public static LineRecentListDao create(AppModule module, NozokimiDatabase db) {
    return module.provideLineRecentListDao(db);
  }
}
