/*
 * Null-safe strict check: a null value, or one equal to base, gives false.
 */
package app.ext;

public abstract class IntegerUtils {
    public static final boolean isGreaterThan(Integer value, int base) {
        return value != null && value > base;
    }
}
