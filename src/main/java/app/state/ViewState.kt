/*
 * Screen states, where isDefault is true only for Loading.
 */
package app.state

sealed class ViewState {
    object Idle : ViewState()
    object Loading : ViewState()
    object Success : ViewState()
    object Empty : ViewState()
    object Failure : ViewState()

    val isDefault get() = this == Loading
}
