/*
 * Supplies a ViewPager2 with three pages, one per messaging app, and maps each page position to
 * its fragment, its title string resource and its set of tab colors. The positions come from
 * TabIndexes, so createFragment, getTitleRes and getTabColors stay in step as long as each
 * branches on the same index fields. Any position outside those indexes throws
 * IllegalArgumentException.
 */
package com.drarero.nozokimi.ui.main

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.notification.MessagingApp
import app.orca.talk.OrcaUserListFragment
import app.twitter2.TwitterUserListFragment
import chat.linetalk.LineUserListFragment
import com.drarero.nozokimi.R
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    class TabIndexes {
        private val tabs = listOf(MessagingApp.Line, MessagingApp.Messenger, MessagingApp.Twitter)

        val lineIndex = tabs.indexOf(MessagingApp.Line)
        val facebookIndex = tabs.indexOf(MessagingApp.Messenger)
        val twitterIndex = tabs.indexOf(MessagingApp.Twitter)
    }

    /**
     * A single shared instance, so every method below resolves positions from the same index
     * values.
     */
    val tabIndexes = TabIndexes()

    /**
     * Hard-coded to match the size of the tabs list, so adding a tab there also needs this count
     * raised.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            tabIndexes.lineIndex -> LineUserListFragment.newInstance()
            // The Messenger index is held in facebookIndex and maps to the Orca fragment.
            tabIndexes.facebookIndex -> OrcaUserListFragment.newInstance()
            tabIndexes.twitterIndex -> TwitterUserListFragment.newInstance()
            else -> throw IllegalArgumentException("illegal position $position")
        }
    }

    @StringRes
    fun getTitleRes(position: Int): Int {
        return when (position) {
            tabIndexes.lineIndex -> R.string.common__line
            tabIndexes.facebookIndex -> R.string.common__facebook
            tabIndexes.twitterIndex -> R.string.common__twitter
            else -> throw IllegalArgumentException("illegal position $position")
        }
    }

    fun getTabColors(position: Int): TabColors {
        return when (position) {
            // Only this tab passes two different colors as its first two arguments; the other tabs
            // repeat their background color for both.
            tabIndexes.lineIndex -> TabColors(
                R.color.icon_green,
                R.color.tab_line_bg,
                R.color.white,
                R.color.tab_line_text_normal,
                R.color.white
            )
            tabIndexes.facebookIndex -> TabColors(
                R.color.tab_orca_bg,
                R.color.tab_orca_bg,
                R.color.white,
                R.color.tab_orca_text_normal,
                R.color.white
            )
            tabIndexes.twitterIndex -> TabColors(
                R.color.tab_twitter_bg,
                R.color.tab_twitter_bg,
                R.color.white,
                R.color.tab_twitter_text_normal,
                R.color.white
            )
            else -> throw IllegalArgumentException("illegal position $position")
        }
    }
}
