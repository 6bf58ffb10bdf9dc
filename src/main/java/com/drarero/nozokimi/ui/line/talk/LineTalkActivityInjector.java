/*
 * Injection entry point; Hilt_LineTalkActivity casts its component to this type to inject a
 * LineTalkActivity.
 */
package com.drarero.nozokimi.ui.line.talk;

public interface LineTalkActivityInjector {
    void inject(LineTalkActivity lineTalkActivity);
}
