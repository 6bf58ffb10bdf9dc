// Stand-in for groupie's OnAsyncUpdateListener (groupie is not served by any registry reached here).
package com.xwray.groupie

fun interface OnAsyncUpdateListener {
    fun onUpdateComplete()
}
