package app.permission

/** Asks the system for runtime permissions and reports their states to the registered callback. */
interface PermissionHandler {
    fun interface Callback {
        fun onResult(result: List<*>)
    }

    fun register(permissions: Array<String>, callback: Callback)

    fun request(permissions: Array<String>)
}

/** Gives the activity's permission handler. */
fun interface PermissionProvider {
    fun getOrCreateFragment(): PermissionHandler
}
