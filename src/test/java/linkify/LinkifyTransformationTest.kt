/*
 * Applies LinkifyTransformation for web and email links to a TextView's spannable text. The web
 * link is expected to get a ClickableUrlSpan that hands its URL to the callback, while the email
 * link keeps a plain URLSpan.
 */
package linkify

import android.app.Activity
import android.text.Spannable
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class LinkifyTransformationTest {
    @Test
    fun webLinksGoToTheCallbackAndMailLinksKeepTheirDefault() {
        val view = TextView(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The SPANNABLE buffer makes view.text a Spannable that the transformation can take.
        view.setText("see https://example.com or mail a@example.com", TextView.BufferType.SPANNABLE)
        val clicked = mutableListOf<String>()
        val onClick: (String) -> Unit = { clicked += it }
        val text = LinkifyTransformation(Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES, onClick)
            .getTransformation(view.text, view) as Spannable

        // Spans are sorted by start offset, so index 0 is the web link, which comes first in the
        // text.
        val spans = text.getSpans(0, text.length, URLSpan::class.java).sortedBy { text.getSpanStart(it) }
        // The classes are compared exactly, so the mail span must be URLSpan itself and not a
        // subclass.
        assertEquals(listOf(ClickableUrlSpan::class.java, URLSpan::class.java), spans.map { it.javaClass })
        spans[0].onClick(view)
        assertEquals(listOf("https://example.com"), clicked)
    }
}
