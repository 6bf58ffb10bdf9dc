/*
 * Gives a fragment a property delegate that binds the current view on read and caches the binding
 * as a view tag keyed by the property name's hash, so a recreated view is bound again.
 */
package app.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : ViewDataBinding> Fragment.fragmentDataBinding(): ReadOnlyProperty<Fragment, T> {
    return object : ReadOnlyProperty<Fragment, T> {
        private fun findBinding(view: View): T = checkNotNull(DataBindingUtil.bind(view))

        // The binding is cached as a tag on the view, keyed by the property name
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            @Suppress("UNCHECKED_CAST")
            return requireView().getTag(property.name.hashCode()).takeIf {
                // Only a ViewDataBinding found under that key counts as a cached binding.
                it is ViewDataBinding
            } as T? ?: findBinding(requireView()).also {
                // The view lifecycle owner, not the fragment, limits observation to the view's
                // lifetime.
                it.lifecycleOwner = thisRef.viewLifecycleOwner
                it.root.setTag(property.name.hashCode(), it)
            }
        }
    }
}
