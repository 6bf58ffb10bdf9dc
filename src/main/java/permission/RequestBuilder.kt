package permission

import androidx.fragment.app.FragmentActivity
import app.permission.PermissionFragmentProvider
import app.permission.PermissionRequest

/** Builds a request for the given permissions, asked through the activity's headless fragment. */
class RequestBuilder(private val activity: FragmentActivity, private val permissions: Array<String>) {
    fun build(): request.PermissionRequest =
        PermissionRequest(activity, permissions, PermissionFragmentProvider(activity.supportFragmentManager).getOrCreateFragment())
}

fun FragmentActivity.createRequestBuilder(vararg permissions: String) = RequestBuilder(this, arrayOf(*permissions))
