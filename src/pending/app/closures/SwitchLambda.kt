/*
 * Bundles many unrelated one-argument callbacks behind one class, with each case casting receiver,
 * payload and the invoke argument to the types it needs. A caller must therefore pair caseId with
 * matching objects, or a ClassCastException is thrown. Cases cover motion-event routing,
 * registering and removing component and frame callbacks, closing connections under a lock, and
 * wiring composition content to a lifecycle. Others fail queued DataStore updates and adjust
 * per-load-type state that has a REFRESH type. Cases 4, 5, 6, 11, 19 and the default return the
 * result of their last call, case 17 returns a Boolean, and all the others return Unit.
 */
package app.closures

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import f4.e2_2
import g4.c3_2
import g4.d3_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

// Several single-argument lambdas merged into one class; caseId selects the body.
class SwitchLambda(
    val caseId: Int,
    val receiver: Any?,
    val payload: Any?,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
        /**
         * p1 is ignored by cases 4 through 9, 11, 19 and the default.
         */
        override fun invoke(p1: Any?): Any? =
            when (caseId) {
                // BoundsLambda creates this case with the J result as receiver; it passes 0, 0 and
                // the payload's current c float to i.
                0 -> {
                    (p1 as d4.k1_2).i(receiver as d4.l1_2, 0, 0, (payload as a1.q0_2).c.getFloatValue())
                    Unit
                }
                1 -> {
                    val event = p1 as MotionEvent
                    val holder = payload as a4.d0_2
                    // Action 0 is ACTION_DOWN. Only then is the handler's Boolean stored on the
                    // receiver as Dispatching or NotDispatching; for other actions the handler is
                    // called and its result is dropped.
                    if (event.actionMasked == 0) {
                        (receiver as com.google.firebase.messaging.v_2).x =
                            if ((holder.d() as a4.e0_2).invoke(event) as Boolean) {
                                a4.c0.Dispatching
                            } else {
                                a4.c0.NotDispatching
                            }
                    } else {
                        (holder.d() as a4.e0_2).invoke(event)
                    }
                    Unit
                }
                2 -> {
                    // The invoke argument is combined with the captured payload through f, and the
                    // result goes to f0 on the receiver.
                    val base = p1 as g3.r_2
                    (receiver as f4.h0_2).f0(base.f(payload as g3.r_2))
                    Unit
                }
                // Has the same call shape as case 0, but the float is the payload's g0 field, read
                // when invoked.
                3 -> {
                    (p1 as d4.k1_2).i(receiver as d4.l1_2, 0, 0, (payload as g3.v_2).g0)
                    Unit
                }
                // The callbacks are registered on the application context rather than the given
                // one. The a3.c result, built with 7 and the original context, is returned; case 5
                // does the same with 8.
                4 -> {
                    val context = receiver as Context
                    val applicationContext = context.applicationContext
                    val callbacks = payload as g4.j0_2
                    applicationContext.registerComponentCallbacks(callbacks)
                    a3.c(7, context, callbacks)
                }
                5 -> {
                    val context = receiver as Context
                    val applicationContext = context.applicationContext
                    val callbacks = payload as g4.k0_2
                    applicationContext.registerComponentCallbacks(callbacks)
                    a3.c(8, context, callbacks)
                }
                6 -> {
                    g4.s1_2(receiver as b2.w_2, a1.e0_2(9, payload as g4.m0))
                }
                7 -> {
                    val session = receiver as g4.s1_2
                    // e is set under the lock in session.c before the walk, so the flag and the
                    // clearing of d happen together for any code that takes the same lock.
                    synchronized(session.c) {
                        session.e = true
                        val entries = session.d
                        val items = entries.a
                        // The loop covers only the first x slots of a, not the whole array.
                        val size = entries.x
                        // Close every still-referenced connection before clearing the list.
                        for (i in 0 until size) {
                            // Each slot holds an e2_2 whose get() may return null; such entries
                            // are skipped.
                            val entry = (items[i] as e2_2).get() as v4.m_2?
                            if (entry != null) {
                                val connection = entry.b
                                if (connection != null) {
                                    connection.closeConnection()
                                    // Nulling b after closing prevents a later pass from closing
                                    // the same connection twice.
                                    entry.b = null
                                }
                            }
                        }
                        session.d.i()
                    }
                    // Outside the lock, the payload's b is set to null before a.d() is called.
                    val holder = (payload as g4.m0).b
                    holder.b.set(null)
                    holder.a.d()
                    Unit
                }
                8 -> {
                    val registry = receiver as g4.p0_2
                    val callback = payload as g4.q0_2
                    // Removal from F happens while the receiver's y monitor is held.
                    synchronized(registry.y) {
                        registry.F.remove(callback)
                    }
                    Unit
                }
                // The cast fails unless the receiver's b is a Choreographer.
                9 -> {
                    ((receiver as g4.r0_2).b as Choreographer).removeFrameCallback(payload as g4.q0_2)
                    Unit
                }
                10 -> {
                    val owner = p1 as g4.k_2
                    val content = payload as Function2<Any?, Any?, Any?>
                    val composition = receiver as d3_2
                    // Nothing happens once x is set. The first call stores the lifecycle in y and
                    // registers the composition with a. Later calls schedule content through B
                    // only when the lifecycle's d is at least CREATED.
                    if (!composition.x) {
                        val lifecycle = owner.a.getLifecycle()
                        // C is updated before the lifecycle check, so the newest content is kept
                        // even when nothing is scheduled.
                        composition.C = content
                        if (composition.y == null) {
                            composition.y = lifecycle
                            lifecycle.a(composition)
                        } else if ((lifecycle as androidx.lifecycle.g0_2).d.compareTo(androidx.lifecycle.v_2.CREATED) >= 0) {
                            val target = composition.b
                            val body = c3_2(composition, content, 1)
                            target.B(z2.c(body, true, 1330788943))
                        }
                    }
                    Unit
                }
                11 -> {
                    // The provider is set before n runs, and the result of g5.l() is returned.
                    val popup = receiver as g5.b0_2
                    popup.setPositionProvider(payload as g5.e0_2)
                    popup.n()
                    g5.l()
                }
                12 -> {
                    // Works like case 0 but goes through d4.k1_2.r with 4 as the last argument,
                    // reading g0 from an n3.n_2. Case 13 reads t0 from an n3.r0_2 instead.
                    d4.k1_2.r(p1 as d4.k1_2, receiver as d4.l1_2, 0, 0, (payload as n3.n_2).g0, 4)
                    Unit
                }
                13 -> {
                    d4.k1_2.r(p1 as d4.k1_2, receiver as d4.l1_2, 0, 0, (payload as n3.r0_2).t0, 4)
                    Unit
                }
                14 -> {
                    val done = Unit
                    val cause = p1 as Throwable?
                    (receiver as a1.h_2).invoke(cause)
                    val channel = (payload as com.google.firebase.messaging.v_2).y as st.i_2
                    channel.k(cause, false)
                    var handled: Unit?
                    // Fail every pending update that is still queued.
                    do {
                        // The loop stops when st.q_2.a returns null for c(); each non-null item
                        // gets e0 on its b.
                        val pending = st.q_2.a(channel.c())
                        if (pending != null) {
                            (pending as s6.i0_2).b.e0(
                                if (cause == null) {
                                    CancellationException("DataStore scope was cancelled before updateData could complete")
                                } else {
                                    cause
                                },
                            )
                            // done is non-null, so assigning it keeps the do-while running.
                            handled = done
                        } else {
                            handled = null
                        }
                    } while (handled != null)
                    done
                }
                15 -> {
                    val state = p1 as x7.c
                    val loadType = receiver as x7.r_2
                    state.a(loadType)
                    val options = payload as x7.q1_2
                    if (options.a) {
                        state.e(loadType, 2)
                    }
                    Unit
                }
                16 -> {
                    val state = p1 as x7.c
                    val loadType = receiver as x7.r_2
                    state.a(loadType)
                    // The payload's a is wrapped in a new x7.m_2 before being passed to f for this
                    // load type.
                    state.f(loadType, x7.m_2((payload as x7.p1_2).a))
                    Unit
                }
                17 -> {
                    val state = p1 as x7.c
                    val loadType = receiver as x7.r_2
                    val params = payload as x7.n1_2
                    val refresh = x7.r_2.REFRESH
                    val queue = state.c
                    val iterator = queue.iterator()
                    var found: Any? = null
                    // Searches queue c linearly for the first x7.a_2 whose a is the same loadType
                    // object; found becomes null if none matches.
                    do {
                        if (!iterator.hasNext()) {
                            found = null
                            break
                        }
                        found = iterator.next()
                    } while (!((found as x7.a_2).a === loadType))
                    val existing = found as x7.a_2?
                    var added = false
                    // An existing entry only has its params replaced, and the result stays false.
                    if (existing != null) {
                        existing.b = params
                    } else {
                        val mode = state.a[loadType.ordinal]
                        // The mode is read from state.a by ordinal. Mode 3 queues non-REFRESH
                        // types without returning true. Mode 1 or REFRESH queues only when state.b
                        // has no entry at that ordinal, and only that path returns true. For
                        // example, a non-REFRESH type with mode 2 adds nothing and returns false.
                        if (mode == 3 && loadType != refresh) {
                            queue.addLast(x7.a_2(loadType, params))
                        } else if (mode == 1 || loadType == refresh) {
                            if (loadType == refresh) {
                                // For REFRESH, f(REFRESH, null) runs before the state.b check.
                                state.f(refresh, null)
                            }
                            if (state.b[loadType.ordinal] == null) {
                                queue.addLast(x7.a_2(loadType, params))
                                added = true
                            }
                        }
                    }
                    added
                }
                18 -> {
                    val state = p1 as x7.c
                    // Clearing d first makes this run once until d is set again; b then gets the
                    // fetcher's c, REFRESH and the params.
                    if (state.d) {
                        state.d = false
                        val fetcher = receiver as x7.v1_2
                        fetcher.b(fetcher.c, x7.r_2.REFRESH, payload as x7.n1_2)
                    }
                    Unit
                }
                19 -> {
                    val target = receiver as xk.a_2
                    val launcher = payload as e.i_2
                    // The launcher is stored in d before the result of d2.d0_2(14, target) is
                    // returned.
                    target.d = launcher
                    d2.d0_2(14, target)
                }
                20 -> {
                    val granted = p1 as Boolean
                    val target = receiver as xk.a_2
                    // c_3 already holds the value from a() when the payload function runs with the
                    // granted Boolean.
                    val status = target.a()
                    target.c_3.setValue(status)
                    (payload as Function1<Any?, Any?>).invoke(granted)
                    Unit
                }
                else -> {
                    // Any caseId outside 0 to 20 lands here: the observer is added through a, and
                    // the a3.c result built with 19 is returned.
                    val lifecycle = receiver as androidx.lifecycle.w_2
                    val observer = payload as androidx.lifecycle.c0
                    lifecycle.a(observer)
                    a3.c(19, lifecycle, observer)
                }
            }
    }
