/*
 * Inflates the Twitter message row layout and binds one message into it through
 * TwitterMessageItem. It checks the bubble text, the date text, the name's visibility and what a
 * long press reports. It then rebinds the same row to a message with no name.
 */
package com.drarero.nozokimi.ui.talk

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.databinding2.MessageContainerBinding
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.twitter.talk.TwitterMessageItem
import model.MessageItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TalkRowsTest {
    /**
     * Views are inflated under R.style.Theme_Nozokimi rather than the bare application context, so
     * attributes in the row layout that come from the theme have values.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Nozokimi))

    @Test fun twitterRowShowsTheTextInItsBubbleWhereLongPressReportsTheMessageAndTheSenderOnlyWhenKnown() {
        // The binding is built straight over the inflated view, with an empty DataBindingComponent
        // and no parent, so the row is never attached to a list.
        val row = MessageContainerBinding(object : DataBindingComponent {}, inflater.inflate(R.layout.list_item_twitter_message, null, false))
        val pressed = mutableListOf<MessageItem>()
        val item = MessageItem(7L, "A", "hi https://example.com", "12/01\n10:00")
        // The second lambda receives the item on a long press and is the one checked here. The
        // first lambda is left empty.
        TwitterMessageItem(item, {}, { pressed += it }).bind(row, 0)
        // executePendingBindings applies the bound values now. Without it, the asserts could read
        // the layout's defaults.
        row.executePendingBindings()
        val bubble = (row.root.findViewById<ViewGroup>(R.id.frame_message_container)).getChildAt(0) as TextView
        assertEquals("hi https://example.com", bubble.text.toString())
        assertEquals("12/01\n10:00", row.mDateText.text.toString())
        assertEquals(View.VISIBLE, row.mNameText.visibility)
        bubble.performLongClick()
        assertEquals(listOf(item), pressed)
        // The same row is rebound with name = null, and the name is expected to be GONE. So
        // binding must reset the visibility, not only set it when a name exists.
        TwitterMessageItem(item.copy(name = null), {}, {}).bind(row, 0)
        row.executePendingBindings()
        assertEquals(View.GONE, row.mNameText.visibility)
    }
}
