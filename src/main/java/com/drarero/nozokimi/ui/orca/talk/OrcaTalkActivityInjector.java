/*
 * Declares the one method Hilt_OrcaTalkActivity.inject calls on its cast component.
 */
package com.drarero.nozokimi.ui.orca.talk;

public interface OrcaTalkActivityInjector {
     void injectActivity(OrcaTalkActivity orcaTalkActivity);
}
