/*
 * Maps a transition segment to a b1.z_2 spec. PreEnter to Visible uses data reachable from
 * owner.l0, and Visible to PostExit uses data from owner.m0. Any other segment gets a fixed
 * a1.d1_2 default.
 */
package app.closures

import kotlin.jvm.internal.Lambda

// Picks the animation spec for a transition segment; which == 0 reads the `c` part, otherwise the `b` part.
class TransitionTargetLambda(
    val owner: a1.h1_2,
    val which: Int,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
        override fun invoke(p0: Any?): Any? {
            // In this branch the result is null when component.b is null; the fallback c_3 applies
            // only when the component itself is absent.
            if (which != 0) {
                val segment = p0 as b1.t1_2
                val spec: b1.z_2? =
                    if (segment.d(a1.v0.PreEnter, a1.v0.Visible)) {
                        val component = (owner.l0 as a1.j1_2).b.b
                        if (component != null) component.b else a1.d1_2.c_3
                    } else if (segment.d(a1.v0.Visible, a1.v0.PostExit)) {
                        val component = (owner.m0 as a1.l1_2).c.b
                        if (component != null) component.b else a1.d1_2.c_3
                    } else {
                        a1.d1_2.c_3
                    }
                return spec
            }
            val segment = p0 as b1.t1_2
            // Here a null c or a null c.c both fall back to d, so the result is never null.
            val spec: b1.z_2 =
                if (segment.d(a1.v0.PreEnter, a1.v0.Visible)) {
                    (owner.l0 as a1.j1_2).b.c?.c ?: a1.d1_2.d
                } else if (segment.d(a1.v0.Visible, a1.v0.PostExit)) {
                    (owner.m0 as a1.l1_2).c.c?.c ?: a1.d1_2.d
                } else {
                    a1.d1_2.d
                }
            return spec
        }
    }
