package request

import status.PermissionStatus

/** A runtime-permission request: send() asks, each listener gets the states of the permissions asked. */
interface PermissionRequest {
    fun interface Listener {
        fun onPermissionsResult(result: List<PermissionStatus>)
    }

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun send()
}
