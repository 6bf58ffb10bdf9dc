package status

/** A runtime permission's state after a request: granted, denied, or denied with a rationale to show. */
sealed class PermissionStatus(val permission: String) {
    class Granted(permission: String) : PermissionStatus(permission)

    class Denied(permission: String) : PermissionStatus(permission)

    sealed class Rejected(permission: String) : PermissionStatus(permission) {
        class ShowRationale(permission: String) : Rejected(permission)
    }

    override fun toString() = "${javaClass.simpleName}($permission)"
}
