/*
 * Looks up a result by title in Kotlin's continuation-passing call form.
 */
package access;

import kotlin.coroutines.Continuation;

public interface Lookup {
    Object lookup(String title, Continuation continuation);
}
