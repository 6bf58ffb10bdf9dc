/*
 * Lazily binds the activity's content layout and sets the activity as the binding's lifecycle
 * owner, so the property must first be read after setContentView.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

private fun <T : ViewDataBinding> findBinding(view: View): T = checkNotNull(DataBindingUtil.bind(view))

private fun findContentView(activity: FragmentActivity): View {
    // Uses the first child of the system content frame, throwing when nothing has been set.
    return ((activity.findViewById(android.R.id.content) as ViewGroup).getChildAt(0)
        ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id."))
}

/**
 * The NONE mode skips synchronization, so read it from one thread.
 */
fun <T : ViewDataBinding> FragmentActivity.dataBinding() = lazy(LazyThreadSafetyMode.NONE) {
    findBinding<T>(findContentView(this)).also {
        it.lifecycleOwner = this
    }
}
