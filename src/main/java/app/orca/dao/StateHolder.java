package app.orca.dao;

import bo.g_2;

/**
 * State is exposed only through observeState, and this interface offers no setter.
 */
public interface StateHolder {
    g_2 observeState();
}
