/*
 * Toolbar helpers that install the toolbar as the support action bar of an AppCompatActivity.
 */
package app.util

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment

fun Toolbar.setToolbarTitle(activity: Activity, title: String) {
    (activity as? AppCompatActivity)?.run {
        // A non-AppCompat activity is ignored, so no title is set.
        setSupportActionBar(this@setToolbarTitle)
        supportActionBar?.title = title
    }
}

fun Toolbar.setupMenuProvider(fragment: Fragment, menuProvider: MenuProvider) {
    (fragment.requireActivity() as? AppCompatActivity)?.run {
        setSupportActionBar(this@setupMenuProvider)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.addMenuProvider(menuProvider)
    }
}
