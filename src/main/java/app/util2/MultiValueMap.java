/*
 * Contract for keeping several String values under each String name: single and bulk adds,
 * replacement, lookup, name and entry views, and clearing.
 */
package app.util2;

import java.util.List;
import java.util.Set;

public interface MultiValueMap {
    void add(String name, String value);

    void addAll(MultiValues values);

    void clear();

    boolean contains(String name);

    Set entries();

    List getValues(String name);

    boolean isEmpty();

    boolean isPresent();

    Set names();

    void putValues(String name, Iterable values);
}
