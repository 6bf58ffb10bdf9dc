package access;

import zm.e_2;

/**
 * The result comes back as a plain Object, so callers must cast it.
 */
public interface Lookup {
    Object lookup(String title, e_2 continuation);
}
