package com.drarero.nozokimi.ui.main

import androidx.annotation.ColorRes

/**
 * The colour resources of one tab, in the order MainPagerAdapter.getTabColors passes them: the
 * drawer header's accent, the background of the toolbar, tab strip and status bar, the tab
 * indicator, and the tab text when not selected and when selected.
 */
data class TabColors(
    @ColorRes val accent: Int,
    @ColorRes val background: Int,
    @ColorRes val indicator: Int,
    @ColorRes val normal: Int,
    @ColorRes val selected: Int,
)
