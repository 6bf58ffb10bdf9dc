package permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.fondesa.kpermissions.PermissionStatus

/**
 * Maps each permission, keeping list order, to a kpermissions status. Granted is checked first,
 * then whether the system advises showing a rationale; otherwise a request is required.
 */
fun Activity.toPermissionStates(permissions: List<String>): List<PermissionStatus> {
  return permissions.map { permission ->
    when {
      isGranted(permission) -> PermissionStatus.Granted(permission)
      ActivityCompat.shouldShowRequestPermissionRationale(this, permission) -> PermissionStatus.Denied.ShouldShowRationale(permission)
      else -> PermissionStatus.RequestRequired(permission)
    }
  }
}
