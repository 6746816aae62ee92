/*
 * Comparator whose ordering is chosen by kind; kinds 0 to 8 each cast both arguments and return
 * from their own branch, and any other kind compares android Size values by area.
 */
package ui.util

import android.util.Size
import core.KeyedItem
import layout.IndexedEntry
import layout.PositionedEntry
import runtime.SlotEntry

class MultiKeyComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        when (kind) {
            0 -> {
                p0 as LabelActionSwitchMap
                p1 as LabelActionSwitchMap
                val p0c: Float = p0.holder.placement.priority
                val p1c: Float = p1.holder.placement.priority
                // Priority decides first, and only equal priorities fall back to order().
                return if (p0c != p1c) {
                    p0c.compareTo(p1c)
                } else {
                    compareValues(p0.order(), p1.order())
                }
            }
            1 -> {
                p0 as ByteArray
                p1 as ByteArray
                // Shorter arrays sort first, and arrays of equal length compare by their first
                // differing signed byte.
                if (p0.size != p1.size) return p0.size - (p1.size)
                for (i in p0.indices) {
                    if (p0[i] != p1[i]) return p0[i] - (p1[i])
                }
                return 0
            }
            2 -> {
                p0 as KeyedItem
                p1 as KeyedItem
                return p0.key.compareTo(p1.key)
            }
            3 -> {
                // Nulls sort after every non-null value, and identical references, two nulls
                // included, compare equal.
                return when {
                    p0 === p1 -> 0
                    p0 == null -> 1
                    p1 == null -> -1
                    else -> (p0 as Comparable<Any>).compareTo(p1)
                }
            }
            4 -> {
                p0 as PositionedEntry
                p1 as PositionedEntry
                // The arguments are swapped, so larger positions sort first.
                return p1.position.compareTo(p0.position)
            }
            5 -> {
                p0 as IndexedEntry
                p1 as IndexedEntry
                return p0.getIndex().compareTo(p1.getIndex())
            }
            6 -> {
                p0 as String
                p1 as String
                val p0Pos: String = p0.split(":")[0]
                val p1Pos: String = p1.split(":")[0]
                // Only the text before the first colon is parsed: "10:a" against "9:b" gives 1,
                // and a non-numeric prefix throws NumberFormatException.
                return p0Pos.toInt() - (p1Pos.toInt())
            }
            7 -> {
                p0 as SlotEntry
                p1 as SlotEntry
                return p0.location.compareTo(p1.location)
            }
            8 -> {
                p0 as Pair<Number, Number>
                p1 as Pair<Number, Number>
                val goldenRatio0: Int = (p0.second.toInt() - (p0.first.toInt()))
                val goldenRatio1: Int = (p1.second.toInt() - (p1.first.toInt()))
                // Pairs are ordered by second minus first: (2, 7) against (1, 3) gives 5 - 2 = 3.
                return goldenRatio0 - (goldenRatio1)
            }
        }
        p0 as Size
        p1 as Size
        // Areas are multiplied as Long so large sizes cannot overflow Int, and signum reduces the
        // difference to -1, 0 or 1.
        val dif: Long = p0.width.toLong() * p0.height.toLong() -
                (p1.width.toLong() * p1.height.toLong())
        return java.lang.Long.signum(dif)
    }
}
