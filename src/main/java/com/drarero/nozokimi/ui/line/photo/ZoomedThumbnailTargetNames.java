/*
 * Holds the zoomed thumbnail view model's class name in a mutable static field.
 */
package com.drarero.nozokimi.ui.line.photo;

public abstract class ZoomedThumbnailTargetNames {
  public static String targetClassName = "com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailViewModel";
}
