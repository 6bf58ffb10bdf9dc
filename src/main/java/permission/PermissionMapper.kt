package permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import permissionstate.PermissionState

fun Activity.toPermissionStates(permissions: List<String>): List<PermissionState> {
  return permissions.map { permission ->
    when {
      // Granted is tested first, so a granted permission never maps to a rationale or denied
      // state.
      isGranted(permission) -> PermissionState.Granted(permission)
      ActivityCompat.shouldShowRequestPermissionRationale(this, permission) -> PermissionState.Rejected.ShowRationale(permission)
      else -> PermissionState.Denied(permission)
    }
  }
}
