/*
 * Listeners are registered per permission set; a request launches at once or waits for onCreate,
 * and the result goes to the listener of the recorded set.
 */
package app.permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.fondesa.kpermissions.request.runtime.RuntimePermissionHandler
import permission.toPermissionStates

/**
 * The headless fragment PermissionFragmentProvider attaches (kpermissions' own is internal to it): asks
 * through the Activity Result API; a request made before onCreate waits for it.
 */
class PermissionFragment : Fragment(), RuntimePermissionHandler {
    /**
     * Keyed by set, so the order of the requested permissions does not matter; attaching again for
     * the same set replaces the earlier listener.
     */
    private val listeners = mutableMapOf<Set<String>, RuntimePermissionHandler.Listener>()
    private var asked: Array<out String>? = null
    private var pending: Array<out String>? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // A result with no recorded request is ignored; the states come from the activity for the
        // recorded permissions, not from the callback's map.
        val permissions = asked ?: return@registerForActivityResult
        asked = null
        listeners[permissions.toSet()]?.onPermissionsResult(requireActivity().toPermissionStates(permissions.toList()))
    }

    override fun attachListener(permissions: Array<out String>, listener: RuntimePermissionHandler.Listener) {
        listeners[permissions.toSet()] = listener
    }

    override fun handleRuntimePermissions(permissions: Array<out String>) {
        // Before the fragment is added, a later request overwrites an earlier pending one, so only
        // the latest is launched in onCreate.
        if (isAdded) launch(permissions) else pending = permissions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pending?.let { launch(it) }
        pending = null
    }

    private fun launch(permissions: Array<out String>) {
        asked = permissions
        launcher.launch(arrayOf(*permissions))
    }
}
