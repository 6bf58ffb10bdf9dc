package app.module;

import app.messages.RecentTalkDao;
import com.drarero.nozokimi.infra.db.NozokimiDatabase;

/**
 * Calls AppModule.provideRecentTalkDao; the component keeps the result where the binding is scoped.
 */
public final class RecentTalkDaoFactory {
  public static RecentTalkDao create(AppModule module, NozokimiDatabase db) {
    return module.provideRecentTalkDao(db);
  }
}
