/*
 * Feeds a lazy list its item count, keys, content types and composed items by delegating to an
 * interval list and a key-index map. Item runs as a restartable Compose group that skips its body
 * when none of its inputs changed.
 */
package app.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import app.ui.components2.ItemRenderRestart
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerContentLambda
import n1.LazyLayoutItemProvider
import n1.LazyLayoutPinnableItemKt
import r2.Composer
import r2.ComposerImpl
import z2.ComposableLambdaKt

class LazyListItemProvider(
    val itemsState: ItemsState,
    val intervals: IntervalList,
    val keyProvider: LazyLayoutKeyIndexMap
) : LazyLayoutItemProvider {

    override val itemCount: Int
        get() = intervals.itemIntervals().size

    override fun getKey(index: Int): Any {
        return keyProvider.getKey(index) ?: intervals.getKey(index)
    }

    override fun getContentType(index: Int): Any? {
        return intervals.getContentType(index)
    }

    override fun Item(index: Int, key: Any, parentComposer: Composer, flags: Int) {
        // Any Composer that is not a ComposerImpl makes this cast throw ClassCastException.
        val composer = parentComposer as ComposerImpl
        composer.startRestartGroup(1493551140)
        // bit flags telling which arguments changed since the last composition
        val indexChanged = if (composer.changed(index)) 4 else 2
        val keyChanged = if (composer.changed(key)) 32 else 16
        val selfChanged = if (composer.changedInstance(this)) 256 else 128
        val dirty = indexChanged or flags or keyChanged or selfChanged
        // The second argument is false only when the masked bits equal 146: with flags 0 and
        // nothing changed, dirty is 2|16|128 = 146; if only the key changed, dirty is 162 and
        // masks to 130.
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(
                key,
                index,
                itemsState.pinnedItems,
                ComposableLambdaKt.d(726189336, CostExplorerContentLambda(this, index, 10), composer),
                composer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        } else {
            composer.skipToGroupEnd()
        }
        val end = composer.endRestartGroup()
        if (end != null) {
            end.d = ItemRenderRestart(this, index, key, flags, 4)
        }
    }

    override fun getIndex(key: Any): Int {
        return keyProvider.getIndex(key)
    }

    /**
     * Only intervals are compared, and hashCode uses the same field, so equal providers hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItemProvider) return false
        return intervals == other.intervals
    }

    override fun hashCode(): Int {
        return intervals.hashCode()
    }
}
