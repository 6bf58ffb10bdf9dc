/*
 * Lets a generated Hilt component inject a HelpActivity's dependencies.
 */
package com.drarero.nozokimi.ui.help;

public interface HelpActivityInjector {
  void injectActivity(HelpActivity activity);

}
