/*
 * Sets a view's minimum height from dp, truncated to whole pixels; a null value leaves the view
 * unchanged.
 */
package app.layout

import android.view.View

object MinHeightHelper {
  @JvmStatic
  fun applyMinHeight(view: View, minHeightDp: Float?) {
    if (minHeightDp == null) {
      return
    }
    val density = view.resources.displayMetrics.density
    // For example, 48.5 dp at density 2.0 gives 97 px.
    view.minimumHeight = (minHeightDp * density).toInt()
  }
}
