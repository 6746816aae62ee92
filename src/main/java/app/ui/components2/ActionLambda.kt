/*
 * Wraps a DesignInfoProvider in a function object that, when applied to a semantics receiver,
 * assigns it as that receiver's designInfoProvider, so it can go wherever a semantics block is
 * expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.designInfoProvider

// Publishes the layout's design info provider through semantics; every variant does the same.
private class ActionLambda(
    private val callback: DesignInfoProvider,
    private val variant: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Any variant value, including negatives or values above 4, reaches the same assignment, so
     * variant never changes the outcome.
     */
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> scope.designInfoProvider = callback
            1 -> scope.designInfoProvider = callback
            2 -> scope.designInfoProvider = callback
            3 -> scope.designInfoProvider = callback
            4 -> scope.designInfoProvider = callback
            else -> scope.designInfoProvider = callback
        }
    }
}
