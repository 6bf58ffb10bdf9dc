package app.module;

import app.messages.ConversationDao;
import com.drarero.nozokimi.infra.db.NozokimiDatabase;

/**
 * Calls AppModule.provideConversationDao; the component keeps the result where the binding is scoped.
 */
public final class ConversationDaoFactory {
  public static ConversationDao create(AppModule module, NozokimiDatabase db) {
    return module.provideConversationDao(db);
  }
}
