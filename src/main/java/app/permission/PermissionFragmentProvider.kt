package app.permission

import androidx.fragment.app.FragmentManager

/**
 * Attaches a headless permission fragment to this manager, or returns the one already attached.
 */
class PermissionFragmentProvider(private val fragmentManager: FragmentManager) :
    PermissionProvider {
    override fun getOrCreateFragment(): PermissionHandler {
        // Reuse the headless fragment if one is already attached under the tag
        var fragment = fragmentManager.findFragmentByTag(Companion.TAG)
                // The safe cast gives null if the tagged fragment isn't a PermissionHandler, so a
                // new one is added.
                as? PermissionHandler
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
