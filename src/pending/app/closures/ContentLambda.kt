/*
 * Holds every argument of one animatedContent call so that the call can be made again with
 * whatever Composer is passed in. The stored flags are re-sent with bit 0 forced on through
 * RuntimeHelpers.updateFlags, and changed passes through exactly as captured.
 */
package app.closures

import app.composable.ComposableBlock
import app.modifiers.Modifier
import app.runtime.Composer
import app.runtime.RuntimeHelpers
import app.visibility.VisibilityState

/**
 * Recomposition lambda that calls [Layouts.animatedContent] again with the captured arguments.
 */
class ContentLambda(
    val state: VisibilityState,
    val isEnabled: Boolean,
    val modifier: Modifier,
    val scrollState: EnterSpec,
    val interactionSource: ExitSpec,
    val label: String,
    val style: ComposableBlock,
    val flags: Int,
    val changed: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(l: Any?, u: Any?) {
        // If the first argument is not a Composer, the cast throws ClassCastException before
        // anything else runs.
        val composer = l as Composer
        (u as Number).toInt()
        Layouts.animatedContent(
            state,
            isEnabled,
            modifier,
            scrollState,
            interactionSource,
            label,
            style,
            composer,
            RuntimeHelpers.updateFlags(flags or 1),
            changed
        )
    }
}
