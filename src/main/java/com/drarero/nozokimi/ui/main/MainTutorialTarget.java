/*
 * Names twelve tutorial targets. The private entries field holds Kotlin EnumEntries built from
 * values(), in declaration order.
 */
package com.drarero.nozokimi.ui.main;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MainTutorialTarget {
    LineUsersFab,
    OrcaUsersFab,
    TwitterUsersFab,
    SettingsDialog,
    UpdatedDialog,
    VoiceOverPromotion,
    ToolbarMenu,
    DrawerHeader,
    CloseAdButton,
    OfferWallPromotion,
    WelcomeSalePromotion,
    LimitedBradaRoBanner;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
