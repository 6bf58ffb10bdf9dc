/*
 * Removes the view model from the owner's lifecycle observers when the Compose effect that created
 * this result is disposed.
 */
package app.ext

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

class LifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ViewModel
) : DisposableEffectResult {
    override fun dispose() {
        // The cast throws if the ViewModel is not a LifecycleObserver; observeLifecycle checks
        // this before creating the result.
        lifecycleOwner.lifecycle.removeObserver(viewModel as LifecycleObserver)
    }
}
