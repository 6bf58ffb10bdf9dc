/*
 * Derives collection and collection-item accessibility info for semantics nodes. populateRange
 * fills a container: a horizontal scroll range takes precedence, and otherwise the children
 * carrying Selected are counted and shaped into one row or column by compareSpread.
 * populateOrdering fills a child with its index among those selectable siblings, using the same
 * compareSpread test.
 */
package app.ranges

import accessibility.SemanticsPropertyReceiver
import android.support.v4.media.session.b_2
import geometry.PackedOffset
import kotlin.math.abs
import semantics.ScrollAxisRange
import semantics.SemanticsNode
import semantics.SemanticsProperties
import semantics.getOrNull

internal object RangeUtils {
    /**
     * スクロール範囲またはコレクション情報を持つかどうかの判定
     */
    fun isEligible(node: SemanticsNode): Boolean {
        return node.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null ||
            node.config.getOrNull(SemanticsProperties.CollectionInfo) != null
    }

    /**
     * [ScrollAxisRange]の値が不正（負）かどうかの判定
     */
    private fun isInvalidRange(range: ScrollAxisRange): Boolean {
        // Zero is valid; only a negative value or a negative maximum marks the range invalid.
        return range.value < 0 || range.maxValue < 0
    }

    /**
     * [SemanticsPropertyReceiver.CollectionInfo]を設定する関数
     */
    fun populateRange(node: SemanticsNode, receiver: SemanticsPropertyReceiver) {
        val horizontalRange = node.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange)

        if (horizontalRange != null) {
            // The scroll value and maximum pass straight into CollectionInfo through toRange, and
            // the children are not examined in this case.
            receiver.collectionInfo = toRange(horizontalRange)
            return
        }

        val eligibleChildren = mutableListOf<SemanticsNode>()
        if (node.config.getOrNull(SemanticsProperties.CollectionInfo) != null) {
            node.children.forEach { child ->
                if (child.config.contains(SemanticsProperties.Selected)) {
                    eligibleChildren.add(child)
                }
            }
        }

        // The list is empty when the node has no CollectionInfo or no child has Selected, which
        // leaves collectionInfo unset. Example: with three such children, a true result from
        // compareSpread gives of(1, 3, false, 0) and a false result gives of(3, 1, false, 0).
        if (eligibleChildren.isNotEmpty()) {
            val isVerticalCollection = compareSpread(eligibleChildren)

            receiver.collectionInfo = SemanticsPropertyReceiver.CollectionInfo.of(
                if (isVerticalCollection) 1 else eligibleChildren.size,
                if (isVerticalCollection) eligibleChildren.size else 1,
                false,
                0,
            )
        }
    }

    /**
     * 親から見た[SemanticsPropertyReceiver.CollectionItemInfo]を設定する関数
     */
    fun populateOrdering(node: SemanticsNode, receiver: SemanticsPropertyReceiver) {
        val rangeInfo = node.config.getOrNull(SemanticsProperties.CollectionItemInfo)

        b_2.a(rangeInfo)

        val parent = node.parent

        if (parent?.config?.getOrNull(SemanticsProperties.CollectionInfo) != null) {
            val range = parent.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange)

            // 範囲がない場合は有効として扱う
            val isInvalidRange = range != null && isInvalidRange(range)
            if (!isInvalidRange) {
                if (node.config.contains(SemanticsProperties.Selected)) {
                    val eligibleSiblings = mutableListOf<SemanticsNode>()
                    var indexFromTheFirstEligibleSibling = 0
                    parent.children.forEach { child ->
                        if (child.config.contains(SemanticsProperties.Selected)) {
                            eligibleSiblings.add(child)
                            // Counts the selectable siblings strictly left of this node. With
                            // siblings at x 0, 100 and 200 and this node at 200, the index is 2,
                            // and siblings at the same x add nothing.
                            if (child.layoutInfo.xPosition < node.layoutInfo.xPosition) {
                                indexFromTheFirstEligibleSibling++
                            }
                        }
                    }

                    if (eligibleSiblings.isNotEmpty()) {
                        val isVerticalCollection = compareSpread(eligibleSiblings)

                        // The index goes in the first argument when compareSpread is false and in
                        // the third when it is true, with the other set to 0. The last argument is
                        // the node's Selected value, or false when it is absent. A null result
                        // leaves collectionItemInfo unset.
                        SemanticsPropertyReceiver.CollectionItemInfo.of(
                            if (isVerticalCollection) 0 else indexFromTheFirstEligibleSibling,
                            1,
                            if (isVerticalCollection) indexFromTheFirstEligibleSibling else 0,
                            1,
                            false,
                            node.config.getOrElse(SemanticsProperties.Selected) { false },
                        )?.let { info ->
                            receiver.collectionItemInfo = info
                        }
                    }
                }
            }
        }
    }

    /**
     * [ScrollAxisRange]を[SemanticsPropertyReceiver.CollectionInfo]に変換する関数
     */
    private fun toRange(range: ScrollAxisRange): SemanticsPropertyReceiver.CollectionInfo {
        return SemanticsPropertyReceiver.CollectionInfo.of(range.value, range.maxValue, false, 0)
    }

    /**
     * 縦横の広がりを比較して、横方向に並んでいるかどうかを判定する関数
     */
    private fun compareSpread(nodes: List<SemanticsNode>): Boolean {
        // Fewer than two nodes returns true directly. Otherwise the absolute centre gaps of each
        // neighbouring pair are packed, x in the high 32 bits and y in the low 32, and passed
        // through PackedOffset.normalize. The summed y is then compared with the summed x, so true
        // means the horizontal gaps add up to more.
        if (nodes.size < 2) return true // 単一ノードの場合は横並びとして扱う

        // ノード間の距離を計算
        val distances = nodes.zipWithNext { current, next ->
            PackedOffset.of(
                PackedOffset.normalize(
                    (
                        abs(current.bounds.center.x - next.bounds.center.x).toRawBits()
                            .toLong() shl 32
                        ) or (abs(current.bounds.center.y - next.bounds.center.y).toRawBits().toLong() and (0xFFFFFFFF)),
                ),
            )
        }

        // 距離を畳み込み、縦方向と横方向を比較する
        val spread = distances.reduce { acc, offset -> acc + offset }.y

        // Both folds sum every gap. Their y and x results are then
        // compared.
        return spread < distances.reduce { acc, offset -> acc + offset }.x
    }
}
