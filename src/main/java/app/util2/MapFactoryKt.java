/*
 * Returns a new SimpleMap typed as Map on each call, so callers never share an instance.
 */
package app.util2;

import java.util.Map;

public abstract class MapFactoryKt {
    public static final Map createMap() {
        return new SimpleMap();
    }
}
