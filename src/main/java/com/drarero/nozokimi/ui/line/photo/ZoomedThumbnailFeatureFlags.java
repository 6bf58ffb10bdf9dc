/*
 * Reports the zoomed thumbnail feature as enabled, because isEnabled always returns true.
 */
package com.drarero.nozokimi.ui.line.photo;

public abstract class ZoomedThumbnailFeatureFlags {
  public static boolean isEnabled() { return true; }
}
