/*
 * Three access modes, with their entries also held as a Kotlin EnumEntries list.
 */
package access;

public enum AccessLevel {
    FileAccess,
    StorageAccess,
    None;

    private static final kotlin.enums.EnumEntries modes;

    static {
        modes = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
