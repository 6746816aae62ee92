@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import androidx.compose.runtime.Composer

/**
 * Java-callable forms of compose runtime helpers that Java cannot call by name: the node Updater
 * (an inline value class) and the internal updateChangedFlags. Node values are applied only when
 * the node is inserted or the value changed since the last composition.
 */
object ComposerKt {
    /** The runtime's updateChangedFlags, under each name its callers use. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun D(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun keyOf(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun keyFor(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun updateFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Updater.set: remembers [value] and applies [block] with it when new or changed. */
    @JvmStatic
    fun <T, V> set(value: V, composer: Composer, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    @JvmStatic
    fun <T, V> update(value: V, composer: Composer, block: T.(V) -> Unit) = set(value, composer, block)

    @JvmStatic
    fun <T, V> setNodeProperty(value: V, composer: Composer, block: T.(V) -> Unit) = set(value, composer, block)

    /** Updater.set of an Int such as the composite key hash. */
    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, value: Int, block: T.(Int) -> Unit) = set(value, composer, block)

    @JvmStatic
    fun <T> setCompositeKeyHash(composer: Composer, value: Int, block: T.(Int) -> Unit) = set(value, composer, block)

    @JvmStatic
    fun <T> setKeyHash(composer: Composer, value: Int, block: T.(Int) -> Unit) = set(value, composer, block)

    @JvmStatic
    fun <T> setInt(composer: Composer, value: Int, block: T.(Int) -> Unit) = set(value, composer, block)

    /** Updater.reconcile: runs [block] on the node in every composition. */
    @JvmStatic
    fun <T> reconcile(composer: Composer, block: T.() -> Unit) {
        composer.apply<Unit, T>(Unit) { block() }
    }

    /** Updater.init: runs [block] on the node only when it is being inserted. */
    @JvmStatic
    fun <T> init(composer: Composer, block: T.() -> Unit) {
        if (composer.inserting) {
            composer.apply<Unit, T>(Unit) { block() }
        }
    }

    @JvmStatic
    fun <T> initNode(composer: Composer, block: T.() -> Unit) = init(composer, block)
}
