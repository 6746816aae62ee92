/*
 * Packs many small callbacks into one function type: the kind `a`, fixed at construction, selects
 * a branch of invoke, which casts the stored target `b` and the argument to the types that branch
 * expects and acts on them. Kinds 0 through 28 each have their own branch, and every other kind
 * falls to the last one. A target or argument of the wrong type for its kind throws
 * ClassCastException at the cast. Most branches return Unit; kinds 0, 4, 21, 22, 26 and the last
 * branch return a value.
 */
package n2

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.ui.platform.ComposeView
import com.amazon.aws.console.mobile.notifications.NotificationsWorker
import app.util.ee_2
import java.io.Closeable
import java.util.concurrent.CancellationException

/**
 * Kind and target are set once by a constructor and never reassigned, so one instance always runs
 * the same branch.
 */
class oa_2 : (Any?) -> Any? {
    @JvmField
    val a: Int

    @JvmField
    val b: Any?

    constructor(kind: Int, target: Any?) {
        a = kind
        b = target
    }

    // Always builds the page-scroll callback (kind 3).
    constructor(state: o1.e0_2, unused: f1.o2_2?) {
        a = 3
        b = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                (b as sa_2).a.invoke() as d4.w_2
            }

            1 -> {
                val host = b as ng.c0
                val result = o as ActivityResult
                // A result code of -1 is Activity.RESULT_OK; any other code returns without
                // touching host.x. On OK the callback gets a one-element array holding the Uri
                // parsed from the data string, and nothing is delivered when the data or its
                // string is null.
                if (result.resultCode == -1) {
                    val callback = host.x
                    if (callback != null) {
                        val data = result.data
                        if (data != null) {
                            val dataString = data.dataString
                            if (dataString != null) {
                                callback.onReceiveValue(arrayOf(Uri.parse(dataString)))
                            }
                        }
                    }
                    // host.x is cleared after every OK result, even when nothing was delivered, so
                    // this branch cannot call the same callback twice.
                    host.x = null
                }
                Unit
            }

            2 -> {
                (b as e.i_2).a(o as Intent)
                Unit
            }

            3 -> {
                val state = b as o1.e0_2
                val delta = o as Float
                val position = state.b
                // A zero q() makes the ratio 0f, which avoids dividing by zero. For example, a
                // delta of 250f with q() of 100 passes 2.5f to zs.a_2.c. The steps it returns are
                // added to l(), and k maps the sum to the page stored in s.
                val steps = zs.a_2.c(if (position.q() != 0) delta / position.q() else 0f)
                val page = position.k(position.l() + steps)
                position.s.intValue = page
                Unit
            }

            4 -> {
                d2.d0_2(10, b as ta_2)
            }

            5 -> {
                (b as o2.x0_2).invoke(o as String, null)
                Unit
            }

            6 -> {
                val worker = b as NotificationsWorker
                val success = o as Boolean
                val status = if (success) "success" else "fail"
                "NotificationsWorker: ".plus(status)
                i.a_2.q(arrayOfNulls<Any>(0))
                val tracker = (worker.N as `is`.g_2).value as sb.c0
                // The event is built from the boolean outcome and sent in both cases, so failures
                // are reported as well as successes.
                val event: sb.h_2 = ee_2.b(cg.h0_2(success, 6))
                (tracker as dc.b_2).n(event)
                Unit
            }

            7 -> {
                val watcher = b as of.b_2
                val list = o as List<*>
                // Only an element whose a.d() is non-null and differs from watcher.y is forwarded.
                // A null pick or a repeat of the last value is dropped, so watcher.a sees each
                // change once.
                val first = js.n_2.D(list) as vp.a_2?
                if (first != null) {
                    val value = first.a.d()
                    if (value != null && value != watcher.y) {
                        watcher.y = value
                        watcher.a.invoke(value)
                    }
                }
                Unit
            }

            8 -> {
                val progress = b as o2.h0_2
                val semantics = o as n4.a0_2
                // Range info is set only for positive progress; at zero or below the semantics are
                // left unchanged. progress is invoked twice, once for the check and once for the
                // value.
                if (progress.invoke() > 0f) {
                    val rangeInfo = n4.j_2(progress.invoke(), dt.c(1.0f))
                    semantics.b(n4.w_2.c, rangeInfo)
                }
                Unit
            }

            9 -> {
                val reporter = b as sb.x0_2?
                val error = o as Throwable
                // A null reporter drops the error. The event name joins ap_ex_ with the name g()
                // gives for the error's class, and the message joins the [LS] prefix with the
                // localized message, which may be null.
                if (reporter != null) {
                    reporter.a(
                        sb.v0(
                            g0.s1_2.x("ap_ex_", kotlin.jvm.internal.y_2.a(error.javaClass).g()), 0, 2,
                            g0.s1_2.x("[LS] ", error.localizedMessage)
                        )
                    )
                }
                Unit
            }

            10 -> {
                fm.db_2.a(b as ComposeView).g()
                Unit
            }

            11 -> {
                (b as cg.g0_2).invoke(o as Boolean)
                Unit
            }

            12 -> {
                val serializer = b as qu.o1_2
                val builder = o as ou.a_2
                // Elements are registered in this fixed order, each with the descriptor of the
                // matching serializer field a, b or c.
                builder.a("first", serializer.a.descriptor)
                builder.a("second", serializer.b.descriptor)
                builder.a("third", serializer.c.descriptor)
                Unit
            }

            13 -> {
                (b as r2.v_2).z(o)
                Unit
            }

            14 -> {
                val recomposer = b as r2.n1_2
                val cause = o as Throwable?
                val cancellation: CancellationException = qt.a0_2.a("Recomposer effect job completed", cause)
                // The job check and every state change below happen under the lock on
                // recomposer.c, so they cannot interleave with other holders of that lock.
                synchronized(recomposer.c) {
                    val job = recomposer.d
                    // With a job present, the state moves to ShuttingDown, the job is cancelled
                    // with the exception built from the message and cause, r is cleared, and a
                    // completion handler is registered through u0. With no job, the exception is
                    // kept in e and the state goes straight to ShutDown.
                    if (job != null) {
                        recomposer.u.l(null, r2.l1_2.ShuttingDown)
                        job.p(cancellation)
                        recomposer.r = null
                        job.u0(q7.r_2(3, recomposer, cause))
                    } else {
                        recomposer.e = cancellation
                        recomposer.u.l(null, r2.l1_2.ShutDown)
                    }
                }
                Unit
            }

            15 -> {
                (b as r2.b2_2).floatValue = o as Float
                Unit
            }

            16 -> {
                (b as r2.d2_2).intValue = o as Int
                Unit
            }

            17 -> {
                (b as r2.f2).longValue = o as Long
                Unit
            }

            18 -> {
                (b as r2.h2).value = o
                Unit
            }

            19 -> {
                val observer = b as y0.k0_2
                // Reads of an e3.y_2 are recorded with argument 4 before the observer sees the
                // value; other values pass straight through.
                if (o is e3.y_2) {
                    o.`recordReadIn_h_f27i8$runtime`(4)
                }
                observer.a(o)
                Unit
            }

            20 -> {
                val manager = b as d2.n_2
                (o as n4.a0_2).b(d2.o0_2.c, d2.n0_2(s1.h0_2.Cursor, manager.a(), d2.m0.Middle, true))
                Unit
            }

            21 -> {
                val scroll = b as s1.j1_2
                // Clamps the offset to the range 0 to scroll.b and returns the part of delta
                // actually applied. With offset 90, limit 100 and delta 20, the target of 110 is
                // over the limit, so delta becomes 10, the offset ends at 100, and 10 is returned.
                // With offset 5 and delta -8 the branch returns -5 and the offset ends at 0.
                var delta = o as Float
                val offset = scroll.a
                val target = offset.floatValue + delta
                val limit = scroll.b
                if (target > limit.floatValue) {
                    delta = limit.floatValue - offset.floatValue
                } else if (target < 0f) {
                    delta = -offset.floatValue
                }
                offset.floatValue = offset.floatValue + delta
                delta
            }

            22 -> {
                val navigator = b as s7.f_2
                val entry = o as o7.k_2
                androidx.lifecycle.x_2(3, navigator, entry)
            }

            // Kinds 11, 23 and 24 all forward the boolean to a cg.g0_2 target in the same way.
            23 -> {
                (b as cg.g0_2).invoke(o as Boolean)
                Unit
            }

            24 -> {
                (b as cg.g0_2).invoke(o as Boolean)
                Unit
            }

            25 -> {
                val encoder = b as su.t_2
                val element = o as kotlinx.serialization.json.b_2
                // The key is read from the encoder's own a through js.n_2.J and must be a String.
                encoder.M(js.n_2.J(encoder.a) as String, element)
                Unit
            }

            26 -> {
                d2.d0_2(12, b as tg.j_2)
            }

            27 -> {
                val plugin = b as zq.q_2
                val client = o as tq.c
                val attributes = client.T.a(zq.r_2.a, td.a_2(14)) as rr.g_2
                // The plugin's config must already be stored under its key, or the !! throws
                // NullPointerException. The instance is built from that config, installed on the
                // client through h, and only then recorded in the attributes under the same key.
                val config = client.W.b.get(plugin.key)!!
                val instance = plugin.i(config as (Any?) -> Any?)
                plugin.h(instance, client)
                attributes.f(plugin.key, instance)
                Unit
            }

            28 -> {
                val engine: Closeable = b as wq.b_2
                engine.close()
                Unit
            }

            else -> {
                // Every kind outside 0 to 28, negative ones included, lands here. The request is
                // copied with its first field set to null and b through e kept, then resolved, and
                // the value of the result is returned.
                val resolver = b as u4.p_2
                val request = o as u4.j0_2
                resolver.a(u4.j0_2(null, request.b, request.c, request.d, request.e)).value
            }
        }
    }
}
