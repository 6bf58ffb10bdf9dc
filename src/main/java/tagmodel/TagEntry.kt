package tagmodel

import app.notify.orca.OrcaThreadTag

/**
 * @property [createdAt] 时间戳
 * @property [tag] [OrcaThreadTag]
 * @property [flag] 任意标志
 */
class TagEntry(
  val rowId: Long = 0,
  val createdAt: Long,
  val name : String? = null,
  val note: String? = null,
  val tag: OrcaThreadTag,
  val flag: Boolean = false
) {
  /**
   * Empty companion object so other files can add extension members on TagEntry.Companion.
   */
  companion object
}
