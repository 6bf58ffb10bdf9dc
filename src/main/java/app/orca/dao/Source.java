package app.orca.dao;

import app.notify.orca.OrcaThreadTag;
import bo.g_2;
import kotlin.coroutines.Continuation;
import tagmodel.TagEntry;

/**
 * Each Object-returning method is a suspend call that completes through the given Continuation,
 * keyed by thread tag or id.
 */
public interface Source {
    Object load(Continuation continuation);

    Object save(Continuation continuation);

    Object loadById(long id, Continuation continuation);

    Object open(OrcaThreadTag orcaThreadTag, Continuation continuation);

    Object close(OrcaThreadTag orcaThreadTag, Continuation continuation);

    Object update(TagEntry tagEntry, Continuation continuation);

    g_2 observe(OrcaThreadTag orcaThreadTag);

    Object refresh(OrcaThreadTag orcaThreadTag, Continuation continuation);
}
