package linkify

import android.text.style.URLSpan
import android.view.View

/**
 * URLSpan that additionally notifies its listener when it is clicked.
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
    listenerRef = listener
  }

  /**
   * Held strongly: the transformation's listener has no other owner, so a weak reference lost it.
   */
  private var listenerRef: UrlClickListener? = null


  override fun onClick(widget: View) {
    // The default URLSpan handling runs first; the listener is notified afterwards.
    super.onClick(widget)

    val listener = listenerRef
    // If no listener was set, only the default handling happens.
    if (listener != null) {
      val url = getURL()
      listener.onUrlClick(url)
    }
  }
}
