package app.permission

import androidx.fragment.app.FragmentManager
import com.fondesa.kpermissions.request.runtime.RuntimePermissionHandler
import com.fondesa.kpermissions.request.runtime.RuntimePermissionHandlerProvider

/**
 * Attaches a headless permission fragment to this manager, or returns the one already attached.
 */
class PermissionFragmentProvider(private val fragmentManager: FragmentManager) :
    RuntimePermissionHandlerProvider {
    override fun provideHandler(): RuntimePermissionHandler {
        // Reuse the headless fragment if one is already attached under the tag
        var fragment = fragmentManager.findFragmentByTag(Companion.TAG)
                // The safe cast gives null if the tagged fragment isn't a RuntimePermissionHandler, so a
                // new one is added.
                as? RuntimePermissionHandler
        if (fragment == null) {
            val newFragment = PermissionFragment()
            fragment = newFragment
            // No container id is given, so the fragment is attached without a view.
            fragmentManager.beginTransaction().add(newFragment, Companion.TAG).commit()
        }
        return fragment
    }

    companion object {
        private const val TAG = "KPermissionsFragment"
    }
}
