/*
 * Entry point that Hilt_LineTalkFragment casts its component to in order to inject
 * LineTalkFragment.
 */
package com.drarero.nozokimi.ui.line.talk;

public interface LineTalkFragmentInjector {
    void inject(LineTalkFragment lineTalkFragment);
}
