package tagmodel

import app.notify.orca.OrcaThreadTag

/**
 * @property [createdAt] 时间戳
 * @property [tag] [OrcaThreadTag]
 * @property [title] The title, if any
 * @property [subtitle] The subtitle, if any
 * @property [size] 数据的大小
 */
public class TagInfo(
  val rowId: Long,
  val createdAt: Long,
  val tag: OrcaThreadTag,
  val title: String?,
  val subtitle: String?,
  val size: Long,
) {
  /**
   * Empty companion object, kept so extension members can be declared on TagInfo.Companion.
   */
  companion object
}
