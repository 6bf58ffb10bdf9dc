package tagmodel

import app.notify.orca.OrcaThreadTag

/**
 * [TaggedPayload] 包含存储任意数据的字节数组和 [OrcaThreadTag]。
 *
 * @property [tag] [OrcaThreadTag]
 * @property [createdAt] 时间戳
 * @property [payload] A byte array containing the payload data, or null.
 */
public class TaggedPayload(
  val tag: OrcaThreadTag,
  val createdAt: Long,
  val payload: ByteArray?,
) {
  /**
   * Empty companion object that allows extensions on TaggedPayload.Companion from other files.
   */
  companion object
}
