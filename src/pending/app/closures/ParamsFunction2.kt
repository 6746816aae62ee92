/*
 * Wraps one of two composable calls in a two-argument lambda, and which call is chosen depends on
 * the constructor used. The first constructor sets `kind` to 0 and the second sets it to 1; both
 * keep their arguments in fields typed loosely enough to hold either set. `invoke` takes a
 * recompose context and a number, casts the stored fields back to their real types and passes
 * them, with the context and updated flags, to the matching render call. It always returns Unit.
 */
package app.closures

import app.composable.ColorSet
import app.composable.ComposableLambda
import app.runtime.ChangedFlags
import app.runtime.RecomposeContext
import app.ui.actions.CompatibilityFlags
import focus.AlignmentSpec
import focus.Modifier
import kotlin.jvm.internal.Lambda

/**
 * The field names are shared by both variants, so one field holds different kinds of values:
 * `store` holds a ColorSet for kind 0 and CompatibilityFlags for kind 1, and `content` holds a
 * String or a Function2.
 */
class ParamsFunction2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int
    val store: Any
    val onChange: Function1<Any?, Any?>
    val params: Modifier
    val factory: Any
    val state: Any
    val content: Any
    val colors: ComposableLambda
    val flags: Int

    /**
     * Kind 0 keeps its arguments for the `AppHelpers.createService` call made in `invoke`.
     */
    constructor(store: ColorSet, params: Modifier, onChange: Function1<Any?, Any?>, state: AlignmentSpec, content: String, factory: Function1<Any?, Any?>, colors: ComposableLambda, flags: Int) : super(2) {
        this.kind = 0
        this.store = store
        this.params = params
        this.onChange = onChange
        this.state = state
        this.content = content
        this.factory = factory
        this.colors = colors
        this.flags = flags
    }

    /**
     * Kind 1 keeps its arguments for the `ExitPhase.render` call made in `invoke`.
     */
    constructor(store: CompatibilityFlags, onChange: Function1<Any?, Any?>, params: Modifier, factory: TransactionMode, state: SeparatorVisibility, content: Function2<Any?, Any?, Any?>, colors: ComposableLambda, flags: Int) : super(2) {
        this.kind = 1
        this.store = store
        this.onChange = onChange
        this.params = params
        this.factory = factory
        this.state = state
        this.content = content
        this.colors = colors
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind other than 0 takes the `ExitPhase.render` branch.
        when (kind) {
            0 -> {
                @Suppress("NAME_SHADOWING") val p1 = p1 as RecomposeContext
                @Suppress("NAME_SHADOWING") val p2 = (p2 as Number).toInt()
                // The stored flags get bit 1 set before `ChangedFlags.update`, so for stored flags
                // of 4 the update receives 5.
                AppHelpers.createService(this.store as ColorSet, this.params as Modifier, this.onChange, this.state as AlignmentSpec, this.content as String, this.factory as Function1<Any?, Any?>, this.colors as ComposableLambda, p1, ChangedFlags.update(this.flags or 1))
            }
            else -> {
                @Suppress("NAME_SHADOWING") val p1 = p1 as RecomposeContext
                @Suppress("NAME_SHADOWING") val p2 = (p2 as Number).toInt()
                ExitPhase.render(this.store as CompatibilityFlags, this.onChange, this.params as Modifier, this.factory as TransactionMode, this.state as SeparatorVisibility, this.content as Function2<Any?, Any?, Any?>, this.colors as ComposableLambda, p1, ChangedFlags.update(this.flags or 1))
            }
        }
        return Unit
    }
}
