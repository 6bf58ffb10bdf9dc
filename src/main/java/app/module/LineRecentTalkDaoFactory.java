package app.module;

import app.dao.LineRecentTalkDao;
import com.drarero.nozokimi.infra.db.NozokimiDatabase;

/**
 * Calls AppModule.provideLineRecentTalkDao; the component keeps the result where the binding is scoped.
 */
public final class LineRecentTalkDaoFactory {
  public static LineRecentTalkDao create(AppModule module, NozokimiDatabase db) {
    return module.provideLineRecentTalkDao(db);
  }
}
