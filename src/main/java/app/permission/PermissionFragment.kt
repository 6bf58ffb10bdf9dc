package app.permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import permission.toPermissionStates

/**
 * The headless fragment that asks for permissions; a request made before it is created waits for
 * onCreate.
 */
class PermissionFragment : Fragment(), PermissionHandler {
    private val callbacks = mutableMapOf<Set<String>, PermissionHandler.Callback>()
    private var asked: Array<String>? = null
    private var pending: Array<String>? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val permissions = asked ?: return@registerForActivityResult
        asked = null
        callbacks[permissions.toSet()]?.onResult(requireActivity().toPermissionStates(permissions.toList()))
    }

    override fun register(permissions: Array<String>, callback: PermissionHandler.Callback) {
        callbacks[permissions.toSet()] = callback
    }

    override fun request(permissions: Array<String>) {
        if (isAdded) launch(permissions) else pending = permissions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pending?.let { launch(it) }
        pending = null
    }

    private fun launch(permissions: Array<String>) {
        asked = permissions
        launcher.launch(permissions)
    }
}
