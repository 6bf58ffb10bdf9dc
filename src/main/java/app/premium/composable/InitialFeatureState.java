/*
 * Immutable pair of flags for stamp-in-notification and auto-remove-notification, compared, hashed
 * and printed field by field.
 */
package app.premium.composable;

public final class InitialFeatureState {
    private final boolean isAutoRemoveNotificationEnabled;
    private final boolean isStampInNotificationEnabled;

    /**
     * Parameters take the stamp flag first and then auto-remove, the reverse of the field
     * declaration order; equals, hashCode and toString follow the parameter order.
     */
    public InitialFeatureState(boolean isStampInNotificationEnabled, boolean isAutoRemoveNotificationEnabled) {
        this.isStampInNotificationEnabled = isStampInNotificationEnabled;
        this.isAutoRemoveNotificationEnabled = isAutoRemoveNotificationEnabled;
    }

    public final boolean isAutoRemoveNotificationEnabled() {
        return this.isAutoRemoveNotificationEnabled;
    }

    public final boolean isStampInNotificationEnabled() {
        return this.isStampInNotificationEnabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialFeatureState)) {
            return false;
        }
        InitialFeatureState initialFeatureState = (InitialFeatureState) obj;
        return this.isStampInNotificationEnabled == initialFeatureState.isStampInNotificationEnabled && this.isAutoRemoveNotificationEnabled == initialFeatureState.isAutoRemoveNotificationEnabled;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to 1231*31
     * + 1237 = 39398 while (false, true) gives 39578, keeping swapped flags distinct.
     */
    public int hashCode() {
        return (Boolean.hashCode(this.isStampInNotificationEnabled) * 31) + Boolean.hashCode(this.isAutoRemoveNotificationEnabled);
    }

    public String toString() {
        return "InitialFeatureState(isStampInNotificationEnabled=" + this.isStampInNotificationEnabled + ", isAutoRemoveNotificationEnabled=" + this.isAutoRemoveNotificationEnabled + ")";
    }
}
