/*
 * A flow collector that turns each incoming array of table versions into the set of names in y
 * whose version slot, found through C, differs from the previous array kept in the shared ref a,
 * and passes that set to x; the first array has nothing to compare against.
 */
package androidx.room

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class n1_2(
    val a: Ref.ObjectRef<IntArray?>,
    val b: Boolean,
    val x: FlowCollector<Set<String>>,
    val y: Array<String>,
    val C: IntArray,
) : FlowCollector<IntArray> {

    // Emits the names of the tables whose version changed since the previous value.
    suspend fun a(versions: IntArray) {
        if (a.element == null) {
            if (b) {
                x.emit(y.toSet())
            }
        } else {
            val changed = ArrayList<String>()
            for ((index, table) in y.withIndex()) {
                val previous = checkNotNull(a.element)
                // C gives each name's position in the versions array, so with C[1] = 3 the name
                // y[1] is reported when previous[3] != versions[3].
                val versionIndex = C[index]
                if (previous[versionIndex] != versions[versionIndex]) {
                    changed.add(table)
                }
            }
            if (!changed.isEmpty()) {
                x.emit(changed.toSet())
            }
        }
        // The new array is stored even when nothing was emitted, so the next call compares against
        // it.
        a.element = versions
    }

    override suspend fun emit(value: IntArray) {
        a(value)
    }
}
