/*
 * Runs a suspending block to completion on the calling thread, using the event loop of the
 * library's runBlocking for both the block and the wait.
 */
package app.coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Clears the interrupt flag first and keeps waiting for the block's result if the wait is interrupted.
fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
    Thread.interrupted()
    return kotlinx.coroutines.runBlocking {
        // This thread's event loop. The launch and the await below both use it, so every step
        // stays on the calling thread.
        val interceptor = coroutineContext[ContinuationInterceptor]!!
        val completion = CompletableDeferred<T>()
        // UNDISPATCHED runs the block at once until its first suspension. Because it is launched
        // in GlobalScope, it is not a child, so breaking the await does not cancel it.
        GlobalScope.launch(interceptor, CoroutineStart.UNDISPATCHED) {
            completion.completeWith(kotlin.runCatching {
                block()
            })
        }

        while (!completion.isCompleted) {
            try {
                return@runBlocking withContext(interceptor) {
                    completion.await()
                }
            } catch (ie: InterruptedException) {
                // Waits again on the same deferred; the block keeps running and its result is not
                // lost.
                continue
            }
        }
        completion.getCompleted()
    }
}
