@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue

/**
 * Java-callable forms of the node Updater of androidx.compose.runtime (Updater is an inline value
 * class, so Java cannot call its set/reconcile): they apply a value to the node being composed only
 * when it is inserted or the value changed since the last composition.
 */
object ComposerKt {
    /** Updater.set: remembers [value] and applies [block] with it when new or changed. */
    @JvmStatic
    fun <T, V> set(value: V, composer: Composer, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    @JvmStatic
    fun <T, V> setNodeValue(value: V, composer: Composer, block: T.(V) -> Unit) = set(value, composer, block)

    @JvmStatic
    fun <T> applyKeyed(composer: Composer, value: Int, block: T.(Int) -> Unit) = set(value, composer, block)

    /** Updater.reconcile: runs [block] on the node in every composition. */
    @JvmStatic
    fun <T> applyNode(composer: Composer, block: T.() -> Unit) {
        composer.apply<Unit, T>(Unit) { block() }
    }

    @JvmStatic
    fun <T> setHash(composer: Composer, value: Int, block: T.(Int) -> Unit) = set(value, composer, block)

    @JvmStatic
    fun <T> setCompositeKeyHash(composer: Composer, value: Int, block: T.(Int) -> Unit) = set(value, composer, block)

    @JvmStatic
    fun <T> setNodeSetter(composer: Composer, block: T.() -> Unit) = applyNode(composer, block)

    /** The runtime's updateChangedFlags. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** CompositionLocalProvider of one value around [content]. */
    @JvmStatic
    @Composable
    fun CompositionLocalProvider(value: ProvidedValue<*>, content: @Composable () -> Unit) {
        androidx.compose.runtime.CompositionLocalProvider(value, content)
    }
}
