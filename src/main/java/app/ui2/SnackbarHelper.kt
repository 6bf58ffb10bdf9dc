/*
 * Shows an indefinite snackbar with the update_downloaded text in the given layout. It stays until
 * dismissed, and its update action runs onClickUpdate.
 */
package app.ui2

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.drarero.nozokimi.R

object SnackbarHelper {

  fun showUpdateSnackbar(placeView: CoordinatorLayout, onClickUpdate: () -> Unit) {
    Snackbar
      .make(placeView, R.string.app_updater__snackbar_update_downloaded, Snackbar.LENGTH_INDEFINITE)
      .apply {
        setAction(R.string.app_updater__snackbar_update) { onClickUpdate() }
      }
      .show()
  }
}
