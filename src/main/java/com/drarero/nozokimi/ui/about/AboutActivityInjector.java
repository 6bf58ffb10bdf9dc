/*
 * Lets a generated Hilt component inject an AboutActivity's dependencies.
 */
package com.drarero.nozokimi.ui.about;

public interface AboutActivityInjector {
  void injectActivity(AboutActivity activity);

}
