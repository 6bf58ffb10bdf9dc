package app.module;

import app.orca.dao.StateHolder;
import com.drarero.nozokimi.infra.db.NozokimiDatabase;

/**
 * Calls AppModule.providePremiumDao; the component keeps the result where the binding is scoped.
 */
public final class StateHolderFactory {
  public static StateHolder create(AppModule module, NozokimiDatabase db) {
    return module.providePremiumDao(db);
  }
}
