/*
 * A second mutable static field that holds the same zoomed thumbnail view model class name.
 */
package com.drarero.nozokimi.ui.line.photo;

public abstract class ZoomedThumbnailTargetNamesCopy {
  public static String targetClassName = "com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailViewModel";
}
