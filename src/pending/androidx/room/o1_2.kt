package androidx.room

import gm.j9_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Flow body that keeps the given tables observed while it is being collected.
 */
class o1_2(
    private val owner: w1_2,
    private val tableIds: IntArray,
    private val notifyOnly: Boolean,
    private val tableNames: Array<String>,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val shouldSync = owner.h.a(tableIds)
        try {
            // Run the sync block only when registering the observer asks for it.
            if (shouldSync) {
                // The sync runs before collection so the first emission sees the tables already
                // observed.
                withContext(j9_2.b(owner.a, false), a4.q0_2(owner, null, 3))
            }
            val ref = kotlin.jvm.internal.x_2(0)
            owner.i.d(n1_2(ref, notifyOnly, collector, tableNames, tableIds))
        } finally {
            // Unregistering in finally keeps observer counts balanced when collection ends, fails
            // or is cancelled.
            owner.h.b(tableIds)
        }
    }
}
