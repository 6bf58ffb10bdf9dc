package app.module;

import app.dao.LineTalkDao;
import com.drarero.nozokimi.infra.db.NozokimiDatabase;

/**
 * Calls AppModule.provideLineTalkDao; the component keeps the result where the binding is scoped.
 */
public final class LineTalkDaoFactory {
  public static LineTalkDao create(AppModule module, NozokimiDatabase db) {
    return module.provideLineTalkDao(db);
  }
}
