/*
 * Builds a coroutine context from a SupervisorJob under an optional parent, plus a handler whose
 * handleException does nothing. Uncaught child failures are therefore dropped, and because of the
 * supervisor they do not cancel sibling jobs. createScope$default is the default-argument entry
 * point that may drop the parent before delegating.
 */
package app.util2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public abstract class ScopesKt {
    public static final CoroutineContext createScope(Job parent) {
        CoroutineContext context = SupervisorKt.SupervisorJob(parent);
        // Exception handler that silently ignores uncaught exceptions
        final class IgnoringExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            public IgnoringExceptionHandler(CoroutineExceptionHandler.Key key) {
                super(key);
            }

            @Override
            public void handleException(CoroutineContext coroutineContext, Throwable exception) {
            }
        }
        return context.plus(new IgnoringExceptionHandler(CoroutineExceptionHandler.Key));
    }

    public static CoroutineContext createScope$default(Job parent, int mask, Object marker) {
        // Bit 0 of mask means the caller left out parent. For example, mask = 1 replaces whatever
        // was passed with null, so the supervisor has no parent job; marker is not read.
        if ((mask & 1) != 0) {
            parent = null;
        }
        return createScope(parent);
    }
}
