/*
 * Exposes a title string from any implementing type.
 */
package access;

public interface Titled {
    String getTitle();
}
