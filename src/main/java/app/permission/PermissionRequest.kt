package app.permission

import android.app.Activity
import app.request.BaseRequest

class PermissionRequest(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val handler: PermissionHandler
) : BaseRequest(), PermissionHandler.Callback {

    init {
        // Registering in init ties this request to the handler before any retry() can ask for
        // results.
        handler.register(permissions, this)
    }

    override fun retry() {
        handler.request(permissions)
    }

    /**
     * Every listener gets the same result list, in listener order.
     */
    override fun onResult(result: List<*>) {
        listeners.forEach { it.onResult(result) }
    }
}
