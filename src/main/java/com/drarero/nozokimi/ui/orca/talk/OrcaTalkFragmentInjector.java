/*
 * Declares the one method Hilt_OrcaTalkFragment.inject calls on its cast component.
 */
package com.drarero.nozokimi.ui.orca.talk;

public interface OrcaTalkFragmentInjector {
     void injectFragment(TalkFragment talkFragment);
}
