/*
 * Two long constants, each computed once at class load by r1_2.d and exposed through static
 * getters.
 */
package app.typography;

import t1.r1_2;

public abstract class ColorDefaults {
    private static final long argbDefault = r1_2.d(4282797413L);
    private static final long maxValue = r1_2.d(4294967295L);

    public static final long getArgbDefault() {
        return argbDefault;
    }

    public static final long getMaxValue() {
        return maxValue;
    }
}
