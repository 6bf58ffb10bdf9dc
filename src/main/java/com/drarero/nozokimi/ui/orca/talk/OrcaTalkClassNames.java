/*
 * Holds a public, non-final static string with TalkViewModel's fully qualified class name.
 */
package com.drarero.nozokimi.ui.orca.talk;

public abstract class OrcaTalkClassNames {

  public static String targetClassName = "com.drarero.nozokimi.ui.orca.talk.TalkViewModel";
}
