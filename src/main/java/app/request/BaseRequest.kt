package app.request

import request.PermissionRequest
import status.PermissionStatus

/** Keeps a request's listeners; send() asks through retry(). */
abstract class BaseRequest : PermissionRequest {
    protected val listeners = mutableListOf<PermissionRequest.Listener>()

    override fun addListener(listener: PermissionRequest.Listener) {
        listeners += listener
    }

    override fun removeListener(listener: PermissionRequest.Listener) {
        listeners -= listener
    }

    override fun send() = retry()

    abstract fun retry()

    /** The handler's result is a list of PermissionStatus. */
    protected fun PermissionRequest.Listener.onResult(result: List<*>) =
        onPermissionsResult(result.filterIsInstance<PermissionStatus>())
}
