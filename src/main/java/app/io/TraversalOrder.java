/*
 * Two-constant enum, with its entries list built once from values().
 */
package app.io;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TraversalOrder {
    TOP_DOWN,
    BOTTOM_UP;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
