/*
 * Implements one FlowCollector whose emit behaviour is chosen by caseIndex, with delegate and
 * extra holding the per-case targets that emit casts to the types each case expects. Cases 0, 10
 * and 11 pass values on to a downstream FlowCollector held in delegate: case 0 filters a set of
 * names, case 10 forwards values while a predicate holds and otherwise aborts the flow, and case
 * 11 runs an action before forwarding. The other cases turn each value into state writes, launched
 * coroutines or calls on delegate and extra. Any caseIndex not matched by an earlier branch, 13
 * included, falls into the final branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import android.os.Build
import android.util.Log
import app.ui.actions.e2_2
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent
import com.amazon.aws.miroza.onActionTriggered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.composable.e4_2
import app.composable.m9_2

// Flow collectors for several call sites; caseIndex selects which one runs.
class p_2(
    @JvmField val caseIndex: Int,
    @JvmField val delegate: Any?,
    @JvmField val extra: Any?
) : FlowCollector<Any?> {

    /**
     * Fixes caseIndex to 11, so every value is handed to action first and then to delegate.
     */
    constructor(delegate: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(11, delegate, action)

    /**
     * Fixes caseIndex to 10; unlike the case-11 constructor, the function comes first and the
     * collector second.
     */
    constructor(predicate: suspend (Any?) -> Boolean, delegate: FlowCollector<Any?>) : this(10, delegate, predicate)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Emits the names from extra that occur in the incoming set, compared ignoring case.
                val set = value as Set<String>
                // Matches keep extra's spelling and order, and a name listed twice in extra is
                // kept once because the result is a set; for example extra ["A", "b"] with
                // incoming {"a"} yields {"A"}.
                val result = buildSet {
                    for (query in extra as Array<String>) {
                        for (tableName in set) {
                            if (query.equals(tableName, ignoreCase = true)) {
                                add(query)
                            }
                        }
                    }
                }

                // An empty match set is dropped, so the downstream only ever receives non-empty
                // sets.
                if (!result.isEmpty()) {
                    (delegate as FlowCollector<Any?>).emit(result)
                }
            }

            1 -> {
                // The number is narrowed to Int and written into delegate's T.value before c() is
                // called on extra; a value that is not a Number fails the cast.
                val state = (value as Number).toInt()
                (delegate as se.k_2).T.value = state
                (extra as y7.b_2).c()
            }

            2 -> {
                val offset = (value as m3.a_2).a

                val anim = delegate as b1.b_2
                // Both packed Long values are masked with the same constant before being compared
                // with a fixed constant, and only their low 32 bits are reinterpreted as Float for
                // the inequality test.
                val currentOffset = (anim.d() as m3.a_2).a and 0x7FFFFFFF7FFFFFFFL

                // Launch only when both packed values are specified and their lower halves differ.
                if (currentOffset != 0x7FC000007FC00000L &&
                    (offset and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L &&
                    Float.fromBits(((anim.d() as m3.a_2).a and 0xFFFFFFFFL).toInt()) !=
                    Float.fromBits((offset and 0xFFFFFFFFL).toInt())
                ) {
                    // The new offset is handed to a4.n0_2, launched in extra's scope together with
                    // anim, rather than being applied directly.
                    val scope = extra as CoroutineScope
                    scope.launch(block = a4.n0_2(anim, offset, null, 1) as suspend CoroutineScope.() -> Unit)
                } else {
                    // When any of the three tests fails, the offset is applied at once through
                    // anim.f, wrapped in a new m3.a_2.
                    anim.f(m3.a_2(offset))
                }
            }

            3 -> {
                (delegate as j9.i_2).a(extra as n9.m_2, value as j9.c)
            }

            4 -> {
                val index = (value as Number).toInt()
                val tabBar = extra as TabBarComponent
                // The index becomes a decimal string, so 2 turns into "2", and it is sent together
                // with the tab bar's id.
                val action = SelectAction(index.toString())

                onActionTriggered(
                    delegate as xd.a_2,
                    action,
                    tabBar.id
                )
            }

            5 -> {
                val event = value as h1.j_2
                val typed = event is h1.p_2

                val viewModel = delegate as m2.a_2

                // h1.p_2 events go straight to the node; all others are tracked in the l0 layer's list.
                if (typed) {
                    // When o0 is true the event goes to P0; otherwise it goes to p0.a.
                    if (viewModel.o0) viewModel.P0(event as h1.p_2) else viewModel.p0.a(event)
                } else {
                    val scope = extra as CoroutineScope
                    // l0 is created on the first event that is not an h1.p_2. It takes h0 and k0
                    // from delegate, a start value from b1.c.a(0.0f) and an empty list, and f4.l.k
                    // runs on delegate before l0 is stored, so later events reuse the same list.
                    val a11y = viewModel.l0 ?: run {
                        val scaleProvider = viewModel.h0
                        val pentagonPoints = viewModel.k0
                        val metricsImpl = a4.a0_2().also {
                            it.a = scaleProvider
                            it.b = pentagonPoints
                            it.c = b1.c.a(0.0f)
                            it.d = ArrayList<Any?>()
                        }

                        f4.l.k(viewModel)
                        viewModel.l0 = metricsImpl
                        metricsImpl
                    }

                    val list = a11y.d as ArrayList<Any?>

                    // Start events add themselves, and end events remove the start event they
                    // reference through a; any other event type returns before the comparison
                    // below.
                    when (event) {
                        is h1.h_2 -> list.add(event)
                        is h1.i_2 -> list.remove(event.a)
                        is h1.d_2 -> list.add(event)
                        is h1.e_2 -> list.remove(event.a)
                        is h1.b_2 -> list.add(event)
                        is h1.c -> list.remove(event.a)
                        is h1.a_2 -> list.remove(event.a)
                        else -> return
                    }

                    // The last list entry is the most recent start still open; nothing is launched
                    // unless it differs from e, the entry acted on last time.
                    val topmost = list.lastOrNull() as h1.j_2?
                    val prev = a11y.e as h1.j_2?

                    if (prev != topmost) {
                        if (topmost != null) {
                            val m = (a11y.b as () -> Any?)() as m2.b_2

                            // For example, a topmost h1.d_2 selects m.b with a spec of e2_2(45,
                            // …), while h1.h_2 selects m.c with m2.f_2.a.
                            val metricValue = when {
                                topmost is h1.h_2 -> m.c
                                topmost is h1.d_2 -> m.b
                                topmost is h1.b_2 -> m.a
                                else -> 0.0f
                            }

                            val spec = when {
                                topmost is h1.h_2 -> m2.f_2.a
                                topmost is h1.d_2 -> e2_2(45, b1.y_2.d, 2)
                                topmost is h1.b_2 -> e2_2(45, b1.y_2.d, 2)
                                else -> m2.f_2.a
                            }

                            scope.launch(block = b1.x1_2(a11y, metricValue, spec, null) as suspend CoroutineScope.() -> Unit)
                        } else {
                            // With the list now empty, the spec depends on the event that was
                            // topmost before, and only h1.b_2 uses the 150 spec.
                            val prevEvent = a11y.e as h1.j_2?
                            val spec = when {
                                prevEvent is h1.h_2 -> m2.f_2.a
                                prevEvent is h1.d_2 -> m2.f_2.a
                                prevEvent is h1.b_2 -> e2_2(150, b1.y_2.d, 2)
                                else -> m2.f_2.a
                            }
                            scope.launch(block = k9.b_2(a11y, spec, null, 8) as suspend CoroutineScope.() -> Unit)
                        }

                        // Storing topmost here stops the same top from triggering another launch
                        // on the next event.
                        a11y.e = topmost
                    }
                }
            }

            6 -> {
                val event = value as h1.j_2
                val activeItems = delegate as ArrayList<Any?>

                if (event is h1.d_2) {
                    activeItems.add(event)
                } else if (event is h1.e_2) {
                    activeItems.remove(event.a)
                }

                // The flag stays true while any h1.d_2 has no matching h1.e_2, and n0 is written
                // and T0() called only when the flag changes.
                val showNotCollectedOverlay = !activeItems.isEmpty()
                val dlgState = extra as e4_2
                if (showNotCollectedOverlay != dlgState.n0) {
                    dlgState.n0 = showNotCollectedOverlay
                    dlgState.T0()
                }
            }

            7 -> {
                val event = value as h1.j_2
                val settings = delegate as kotlin.jvm.internal.Ref.IntRef

                when (event) {
                    is h1.n_2 -> settings.element++
                    is h1.o_2 -> settings.element--
                    is h1.m_2 -> settings.element--
                }

                // j0 follows whether the counter is above zero, and f4.l.l runs only when that
                // changes; two h1.n_2 events followed by one h1.o_2 leave 1, so j0 stays true.
                val dragsActive = settings.element > 0
                val dragState = extra as m9_2
                if (dragsActive != dragState.j0) {
                    dragState.j0 = dragsActive
                    f4.l.l(dragState)
                }
            }

            8 -> {
                // Values other than rf.a0_2 are ignored; on a match, delegate's value becomes true
                // and extra's becomes false.
                if (value is rf.a0_2) {
                    val signInState = delegate as r2.v0
                    val progressState = extra as r2.v0

                    signInState.value = true
                    progressState.value = false
                }
            }

            9 -> {
                val event = value as h1.j_2
                val flags = extra as s1.v0
                val set = delegate as y0.f0_2

                when (event) {
                    is h1.h_2,
                    is h1.d_2,
                    is h1.n_2 -> {
                        set.a(event)
                    }
                    is h1.i_2 -> set.j(event.a)
                    is h1.e_2 -> set.j(event.a)
                    is h1.o_2 -> set.j(event.a)
                    is h1.m_2 -> set.j(event.a)
                }

                // The flags are rebuilt from zero over the first b entries of set.a: h1.h_2 adds
                // 2, h1.d_2 adds 1 and h1.n_2 adds 4, so entries h_2 and n_2 give 6.
                val pinnableItems = set.a
                var currentFlags = 0

                for (i in 0 until set.b) {
                    val ev = pinnableItems[i] as h1.j_2
                    when (ev) {
                        is h1.h_2 -> currentFlags = currentFlags or 2
                        is h1.d_2 -> currentFlags = currentFlags or 1
                        is h1.n_2 -> currentFlags = currentFlags or 4
                    }
                }

                flags.b.intValue = currentFlags
            }

            10 -> {
                // When the predicate returns false, this throws an AbortFlowException owned by
                // this collector, which q_2 kind 2 catches and checks by owner to end collection
                // without an error.
                val keep = (extra as suspend (Any?) -> Boolean)(value)

                if (keep) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }

            11 -> {
                // The action is awaited before the value is passed on, so an exception from the
                // action stops that value from reaching downstream.
                val downstream = delegate as FlowCollector<Any?>
                (extra as suspend (Any?) -> Unit)(value)
                downstream.emit(value)
            }

            12 -> {
                val event = value as x7.j_2
                x7.r0_2.b(
                    delegate as x7.r0_2,
                    extra as x7.r_2,
                    event
                )
            }

            else -> {
                val event = value as x7.v_2
                // Each value is logged under the Paging tag when verbose logging is enabled, and
                // then s6.u_2 runs in source.a's context, suspending emit until it finishes.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Log.v("Paging", "Collected $event", null)
                }
                val source = delegate as y7.a_2
                withContext(
                    source.a,
                    s6.u_2(event, source, extra as x7.x0_2, null, 15) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
