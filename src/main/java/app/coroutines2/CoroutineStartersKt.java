/*
 * Starts a coroutine through its interceptor and, if creating or first dispatching it throws,
 * completes the given completion with that failure and then rethrows it. The three public starters
 * differ only in where the continuation comes from: a block without a receiver, a block with a
 * receiver, or a continuation passed in ready-made. Each then calls intercepted, resumes with Unit
 * through resumeCancellableWith, and sends any Throwable to resumeWithException.
 */
package app.coroutines2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineStartersKt {
    private static final void resumeWithException(Continuation continuation, Throwable cause) {
        // A DispatchException is unwrapped to its cause, so the completion and the caller get the
        // underlying failure rather than the wrapper.
        Throwable cause2 = cause instanceof DispatchException ? ((DispatchException) cause).getCause() : cause;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(ResultKt.createFailure(cause2));
        // The completion is failed first and the same Throwable is then rethrown unchecked, so the
        // starter's caller sees the error too instead of it being swallowed.
        throw sneakyThrow(cause2);
    }

    public static final void startCoroutineSafely(Function1 block, Continuation completion) {
        try {
            Continuation created = IntrinsicsKt.createCoroutineUnintercepted(block, completion);
            Continuation completion2 = IntrinsicsKt.intercepted(created);
            Result.Companion companion = Result.Companion;
            // Resuming with Unit runs the block's first step through the intercepted continuation
            // rather than directly on this thread.
            DispatchedContinuationKt.resumeCancellableWith(completion2, Unit.INSTANCE);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static final void startCoroutineWithValue(Function2 block, Object receiver, Continuation completion) {
        try {
            Continuation created = IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
            Continuation completion2 = IntrinsicsKt.intercepted(created);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(completion2, Unit.INSTANCE);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static final void startCoroutineDirect(Continuation continuation, Continuation completion) {
        try {
            // No coroutine is created here; the given continuation is intercepted as is, and
            // failures are reported to completion, not to continuation.
            Continuation completion2 = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(completion2, Unit.INSTANCE);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    // Rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
