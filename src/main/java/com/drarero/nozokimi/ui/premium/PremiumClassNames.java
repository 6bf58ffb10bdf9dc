/*
 * Holds a public, non-final static string with PremiumViewModel's fully qualified class name.
 */
package com.drarero.nozokimi.ui.premium;

public abstract class PremiumClassNames {

  public static String targetClassName = "com.drarero.nozokimi.ui.premium.PremiumViewModel";
}
