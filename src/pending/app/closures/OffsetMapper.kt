/*
 * Maps an EnterExitState to one of three values for an enter/exit transition node: a content size,
 * an offset that corrects for an alignment change, or a slide offset. The mode given at
 * construction picks which one, so a single instance always returns the same kind of value. The
 * class is a function object (Any?) -> Any?, so it can be passed wherever a plain lambda is
 * expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.closures

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterExitTransitionModifierNode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * The mode values are 0 for size, 1 for alignment offset, and any other value for slide offset;
 * the input must be an EnterExitState or the cast fails.
 */
class OffsetMapper(
    val node: EnterExitTransitionModifierNode,
    val fullSize: IntSize,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            // Size for the given state.
            0 -> when (value as EnterExitState) {
                // If the enter transition has no changeSize, the pre-enter size is fullSize, so
                // the size does not change on the way in.
                EnterExitState.PreEnter -> node.enter.data.changeSize?.let { it.size(fullSize) } ?: fullSize
                EnterExitState.Visible -> fullSize
                EnterExitState.PostExit -> node.exit.data.changeSize?.let { it.size(fullSize) } ?: fullSize
            }

            // Offset between the target and the current alignment while exiting.
            1 -> {
                val state = value as EnterExitState
                // Worked example: fullSize 100x100, exit end size 40x40, alignment TopStart and
                // currentAlignment Center give (0,0) minus (-30,-30), an offset of (30,30); when
                // the alignments are equal or unset, the offset is zero.
                if (node.currentAlignment != null && node.alignment != null && node.currentAlignment != node.alignment) {
                    when (state) {
                        EnterExitState.PreEnter, EnterExitState.Visible -> IntOffset.Zero
                        EnterExitState.PostExit -> node.exit.data.changeSize?.let {
                            val endSize = it.size(fullSize)
                            val targetOffset = node.alignment!!.align(fullSize, endSize, LayoutDirection.Ltr)
                            targetOffset - node.currentAlignment!!.align(fullSize, endSize, LayoutDirection.Ltr)
                        } ?: IntOffset.Zero
                    }
                } else {
                    IntOffset.Zero
                }
            }

            // Slide offset for the given state.
            else -> {
                val state = value as EnterExitState
                // A transition without a slide contributes a zero offset, and the Visible state is
                // always unshifted.
                val enterOffset = node.enter.data.slide?.let { it.slideOffset(fullSize) } ?: IntOffset.Zero
                val exitOffset = node.exit.data.slide?.let { it.slideOffset(fullSize) } ?: IntOffset.Zero
                when (state) {
                    EnterExitState.PreEnter -> enterOffset
                    EnterExitState.Visible -> IntOffset.Zero
                    EnterExitState.PostExit -> exitOffset
                }
            }
        }
    }
}
