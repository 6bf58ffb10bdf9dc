/*
 * Closes a Closeable that may be null while an earlier failure may be pending. With a pending
 * cause, an exception from close is attached to it as suppressed rather than replacing it. Without
 * one, a close exception propagates.
 */
package app.io;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class CloseablesKt {
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                    return;
                } catch (Throwable closeException) {
                    // The original cause stays the primary error; the close failure only travels
                    // along as suppressed.
                    ExceptionsKt.addSuppressed(cause, closeException);
                    return;
                }
            }
        } catch (Throwable th) {
            // Only a close failure with no pending cause can reach here; it is rethrown unchecked.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
