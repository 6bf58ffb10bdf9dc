/*
 * Entry point that Hilt_MainActivity's component is cast to in order to inject MainActivity.
 */
package com.drarero.nozokimi.ui.main;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
