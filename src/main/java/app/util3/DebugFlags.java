/*
 * Reports debug mode as a constant: isEnabled always returns false.
 */
package app.util3;

abstract class DebugFlags {

    public static boolean isEnabled() {
        return false;
    }

}
