/*
 * Ties a ViewModel that implements DefaultLifecycleObserver to a lifecycle owner for as long as
 * the calling composable stays in composition. The effect adds the observer on entry, and the
 * returned LifecycleDisposable removes it on exit. If lifecycleOwner changes, it is removed from
 * the old owner and added to the new one.
 */
package app.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * ComposeのLifecycleフックを実装できるようにするための拡張関数
 * ViewModelをDefaultLifecycleObserverのサブクラスとして実装し、
 * このComposeを使って、ViewModelに関連付ける
 */
@Composable
fun ViewModel.observeLifecycle(lifecycleOwner: LifecycleOwner) {
    // Fails with IllegalArgumentException during composition for any ViewModel that does not
    // implement the interface.
    require(this is DefaultLifecycleObserver) { "ViewModel must implement DefaultLifecycleObserver" }

    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this@observeLifecycle)
        LifecycleDisposable(lifecycleOwner, this@observeLifecycle)
    }
}
