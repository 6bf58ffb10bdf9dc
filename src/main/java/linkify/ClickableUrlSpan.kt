package linkify

import android.text.style.URLSpan
import android.view.View
import java.lang.ref.WeakReference

/**
 * URLSpan that additionally notifies a weakly held listener when it is clicked.
 */
class ClickableUrlSpan(url: String) : URLSpan(url) {
  /**
   * Represents the interface for notifying the caller
   * of click events. Callers should implement this interface.
   */
  interface UrlClickListener {
    /**
     * Called when the link is clicked.
     * @param url The URL of the clicked span.
     */
    fun onUrlClick(url: String)
  }

  fun setListener(listener: UrlClickListener) {
    listenerRef = WeakReference(listener)
  }

  /**
   * Held weakly, so the caller must keep its own strong reference or clicks stop being reported.
   */
  private var listenerRef: WeakReference<UrlClickListener>? = null


  override fun onClick(widget: View) {
    // The default URLSpan handling runs first; the listener is notified afterwards.
    super.onClick(widget)

    val listener = listenerRef?.get()
    // If no listener was set or it was collected, only the default handling happens.
    if (listener != null) {
      val url = getURL()
      listener.onUrlClick(url)
    }
  }
}
