package app.module;

import app.messages.MessageDao;
import com.drarero.nozokimi.infra.db.NozokimiDatabase;

/**
 * Calls AppModule.provideMessageDao; the component keeps the result where the binding is scoped.
 */
public final class MessageDaoFactory {
  public static MessageDao create(AppModule module, NozokimiDatabase db) {
    return module.provideMessageDao(db);
  }
}
