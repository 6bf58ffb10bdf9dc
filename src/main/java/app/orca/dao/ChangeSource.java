package app.orca.dao;

import app.notify.orca.OrcaThreadTag;
import bo.g_2;
import kotlin.coroutines.Continuation;
import tagmodel.TaggedText;

public interface ChangeSource {
    g_2 observeChanges();

    Object apply(TaggedText taggedText, Continuation continuation);

    /**
     * Removal is keyed by thread tag, while apply takes the full tagged text.
     */
    Object remove(OrcaThreadTag orcaThreadTag, Continuation continuation);
}
