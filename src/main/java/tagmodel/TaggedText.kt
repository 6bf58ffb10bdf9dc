/*
 * Holds an OrcaThreadTag with an optional title and note.
 */
package tagmodel

import app.notify.orca.OrcaThreadTag

public class TaggedText(
  val tag: OrcaThreadTag,
  val title: String?,
  val note: String?,
) {
  companion object
}
