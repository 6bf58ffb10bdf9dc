// Stand-in for compose-state-events (de.palm.composestateevents; not served by any registry reached
// here): a one-shot UI event held in state, and the effect that runs it once and marks it consumed.
// Only the members the app calls.
package de.palm.composestateevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect

@Immutable
sealed interface StateEventWithContent<T>

@Immutable
class StateEventWithContentTriggered<T>(val content: T) : StateEventWithContent<T>

@Immutable
class StateEventWithContentConsumed<T> : StateEventWithContent<T>

fun <T> triggered(content: T): StateEventWithContent<T> = StateEventWithContentTriggered(content)

fun <T> consumed(): StateEventWithContent<T> = StateEventWithContentConsumed()

/** Runs [action] once for a triggered [event], then calls [onConsumed]. */
@Composable
fun <T> EventEffect(event: StateEventWithContent<T>, onConsumed: () -> Unit, action: suspend (T) -> Unit) {
    LaunchedEffect(key1 = event, key2 = onConsumed) {
        if (event is StateEventWithContentTriggered<T>) {
            action(event.content)
            onConsumed()
        }
    }
}
