package app.orca.dao;

import bo.g_2;
import kotlin.coroutines.Continuation;
import tagmodel.TaggedPayload;

public interface ItemSink {
    g_2 observeItems();

    /**
     * Suspending insert of one payload, whose result arrives through the given Continuation.
     */
    Object insert(TaggedPayload taggedPayload, Continuation continuation);
}
