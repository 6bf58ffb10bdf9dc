/*
 * Adapts a kpermissions runtime handler into a request for a fixed set of permissions. Status
 * checks read the activity's current permission states. send hands the permissions to the handler,
 * and the handler's result callback forwards the statuses to every listener on the base request.
 */
package app.permission

import android.app.Activity
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.BasePermissionRequest
import com.fondesa.kpermissions.request.runtime.RuntimePermissionHandler
import permission.toPermissionStates

class PermissionRequest(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val handler: RuntimePermissionHandler
) : BasePermissionRequest(), RuntimePermissionHandler.Listener {

    init {
        // Registering in init ties this request to the handler before any send() can ask for
        // results.
        handler.attachListener(permissions, this)
    }

    /**
     * This reads state from the activity without using the handler, so it works before or after
     * send.
     */
    override fun checkStatus(): List<PermissionStatus> = activity.toPermissionStates(permissions.toList())

    override fun send() {
        handler.handleRuntimePermissions(permissions)
    }

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        listeners.forEach { it.onPermissionsResult(result) }
    }
}
