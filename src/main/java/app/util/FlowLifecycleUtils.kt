package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Collects this [Flow] within a coroutine launched in the [lifecycleOwner]'s lifecycle scope,
 * only while its lifecycle is at least in [state].
 *
 * @param lifecycleOwner The owner used to determine the lifecycle boundaries of the collection.
 * @param state The minimum [Lifecycle.State] in which the flow is collected (default is STARTED).
 * @param collector The suspending action to take on each element.
 */
fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: suspend (T) -> Unit
) {
    // Returns at once. The launched coroutine is cancelled when the lifecycle is destroyed.
    lifecycleOwner.lifecycleScope
        .launch {
            // Collection stops whenever the lifecycle drops below state and restarts from a fresh
            // collection when it returns.
            flowWithLifecycle(lifecycleOwner.lifecycle, state).collect(collector)
        }
}

/**
 * The first list emitted, or an empty list when the flow ends without one.
 */
suspend fun <T> Flow<List<T>>.collectToList(): List<T> = firstOrNull() ?: emptyList()
