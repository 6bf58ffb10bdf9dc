package app.module;

import app.dao.LineMessageDao;
import com.drarero.nozokimi.infra.db.NozokimiDatabase;

/**
 * Calls AppModule.provideLineMessageDao; the component keeps the result where the binding is scoped.
 */
public final class LineMessageDaoFactory {
  public static LineMessageDao create(AppModule module, NozokimiDatabase db) {
    return module.provideLineMessageDao(db);
  }
}
