/*
 * Lets a generated Hilt component inject a ZoomedThumbnailActivity's dependencies.
 */
package com.drarero.nozokimi.ui.line.photo;

public interface ZoomedThumbnailActivityInjector {
  void injectActivity(ZoomedThumbnailActivity activity);

}
