/*
 * Visibility helpers; hide keeps the view's layout space.
 */
package app.util

import android.view.View

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}
