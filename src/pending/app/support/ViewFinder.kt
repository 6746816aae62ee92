/*
 * Finds views below a ViewGroup by id and merges text span matches from SpanMatcher into one
 * SpanResult. findDescendantView searches only inside the group's children, never the group
 * itself. mergeSpans first tries to pair a backward match with the forward match that follows it,
 * and otherwise falls back to a single forward match. Either result gets one extra SpanTransform,
 * whose AttrAction runs from tb.b to one past the end element's b.
 */
package app.support

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.room.d0_2
import app.collections.CollectionUtils
import app.text.AttrAction
import app.text.SpanResult
import app.text.SpanTags
import app.text.SpanTransform

object ViewFinder {

    @JvmStatic
    fun findDescendantView(vg: View, @IdRes id: Int): View? {
        // A plain View has no children to search, so the result is null.
        if (vg !is ViewGroup) {
            return null
        }

        for (childIndex in 0 until vg.childCount) {
            val childView = vg.getChildAt(childIndex)
            // findViewById checks the child and its whole subtree. The first child in index order
            // whose subtree holds the id wins, and an empty group returns null.
            val targetView = childView.findViewById<View>(id)
            if (targetView != null) {
                return targetView
            }
        }

        return null
    }

    /**
     * Joins a backward match with the forward match that follows it; if there is none,
     * falls back to a single forward match.
     */
    @JvmStatic
    fun mergeSpans(tb: d0_2): SpanResult? {
        val tag = SpanTags.tagName
        val anchorIndex = tb.b
        val opening = SpanMatcher.matchBackward(tb)
        val merged: SpanResult?
        if (opening != null) {
            val boundaryNode = opening.element.b()
            // When the node reached from the opening match carries the span tag name, the forward
            // match starts one b() step further on.
            val closing = SpanMatcher.matchForward(
                if (boundaryNode.j() == tag) boundaryNode.b() else boundaryNode
            )
            if (closing != null) {
                val end = closing.element
                // Example: if end.b is 7, the added AttrAction runs from anchorIndex to 8 and uses
                // spanStyle. Ranges and children from the opening match come before those from the
                // closing match.
                merged = SpanResult(
                    end,
                    CollectionUtils.append(
                        CollectionUtils.concat(opening.ranges, closing.ranges),
                        SpanTransform(AttrAction(anchorIndex, end.b + 1, 1), SpanTags.spanStyle)
                    ),
                    CollectionUtils.concat(opening.children, closing.children)
                )
            } else {
                // A backward match with no forward match after it is dropped. The single forward
                // search below then starts from tb instead.
                merged = null
            }
        } else {
            merged = null
        }

        if (merged == null) {
            // With no forward match from tb, the method returns null.
            val forward = SpanMatcher.matchForward(tb) ?: return null
            var end = forward.element
            var boundaryNode = end.b()
            if (boundaryNode.j() == tag) {
                boundaryNode = boundaryNode.b()
            }
            // A markup node with the markup attribute moves the end one b() step further on. The
            // added range then ends one past that node's b.
            if (boundaryNode.j() == SpanTags.markupTag && boundaryNode.o() == SpanTags.markupAttr) {
                end = boundaryNode.b()
            }
            return SpanResult(
                end,
                CollectionUtils.append(
                    forward.ranges,
                    SpanTransform(AttrAction(anchorIndex, end.b + 1, 1), SpanTags.trailingStyle)
                ),
                forward.children
            )
        }
        return merged
    }
}
