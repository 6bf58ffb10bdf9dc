package linkify

import android.graphics.Rect
import android.text.Spannable
import android.text.Spanned
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Transformation that linkifies a TextView's Spannable text and routes clicks on
 * http/https links to the primary callback.
 *
 * @param linkMask A Linkify mask passed to [Linkify.addLinks].
 * @param primaryClick Callback notified with the URL when an http/https link is clicked.
 * The callbacks are held through weak references.
 */
class LinkifyTransformation(private val linkMask: Int,
                            primaryClick: ((String) -> Unit)? = null,
                            secondaryClick: ((String) -> Unit)? = null,
                            tertiaryClick: ((String) -> Unit)? = null) : TransformationMethod {
  /**
   * Each callback is held weakly; once collected, matching links stay plain URLSpans.
   */
  private val primaryClickRef: WeakReference<(String) -> Unit>? = primaryClick?.let { WeakReference(it) }
  private val secondaryClickRef: WeakReference<(String) -> Unit>? = secondaryClick?.let { WeakReference(it) }
  private val tertiaryClickRef: WeakReference<(String) -> Unit>? = tertiaryClick?.let { WeakReference(it) }

  override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
    if (view !is TextView) {
      // If the incoming view is not a TextView, return the source untransformed.
      return source!!
    } else if (view.text == null || view.text !is Spannable) {
      // Only Spannable text is linkified; otherwise return the source untransformed.
      return source
    }

    // Linkify the TextView's text.
    Linkify.addLinks(view, linkMask)

    // Get access to the Spannable text.
    val str = view.text as Spannable

    // Get an array of URLSpans containing the URLs that Linkify identified.
    val spans = str.getSpans(0, view.length(), URLSpan::class.java)

    // Search for the URLSpans and replace them with ClickableURLSpans.
    for (span in spans) {
      // Start and end must be read before removeSpan, because a detached span no longer reports
      // its positions.
      val start = str.getSpanStart(span)
      val end = str.getSpanEnd(span)
      val url = span.getURL()

      // If the primary handler is set and the span is an http/https link,
      // replace the standard URLSpan with a ClickableUrlSpan that uses
      // the primary callback when clicked.
      val primaryClick: ((String) -> Unit)? = primaryClickRef?.get()
      // Without a primary callback, every span is left as the URLSpan that Linkify created.
      if (primaryClick != null) {
        // Links with other schemes, such as mailto: or tel:, keep their default click handling.
        if (url.startsWith("http://") || url.startsWith("https://")) {
          str.removeSpan(span)
          val clickableSpan = ClickableUrlSpan(url)
          clickableSpan.setListener(object : ClickableUrlSpan.UrlClickListener {
            override fun onUrlClick(url: String) {
              primaryClick(url)
            }
          })
          // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the link out of the span.
          str.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
      }

      // The secondary and tertiary handlers are looked up but not applied.
      secondaryClickRef?.get()
      tertiaryClickRef?.get()
    }

    // This is the TextView's own text, changed in place, not the incoming source.
    return str
  }

  /**
   * Links are applied only in getTransformation; focus changes need no work.
   */
  override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean,
                              direction: Int, previouslyFocusedRect: Rect?) {
    // No-op
  }
}
