/*
 * Runs one of two composable bodies, chosen by the constructor that built the object, and always
 * returns Unit. With subIndex 0 it lays out a node that shows a content lambda kept in a holder.
 * With subIndex 1 it either draws an indicator or builds a wrapper around the refresh state,
 * depending on the boolean argument. Both bodies use the color captured at construction.
 */
@file:Suppress("UNCHECKED_CAST")

package app.composable

/** Merged composable lambdas; the body run is chosen by [subIndex]. */
class AnimatedContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 1 for the refresh-state form and 0 for the content-lambda
     * form.
     */
    val subIndex: Int
    val color: Long
    val content: Any?

    constructor(color: Long, content: p2.q_2) {
        subIndex = 1
        this.color = color
        this.content = content
    }

    constructor(content: Function2<Any?, Any?, Any?>?, color: Long) {
        subIndex = 0
        this.content = content
        this.color = color
    }

    /**
     * The first branch ignores state and changed; in the other branch state must be a Boolean and
     * changed an Int, or the casts throw ClassCastException.
     */
    override fun invoke(state: Any?, composer: Any?, changed: Any?): Any? {
        when (subIndex) {
            0 -> {
                val currentContent = content as Function2<Any?, Any?, Any?>?
                val previous: z2.c?
                if (currentContent != null) {
                    val impl = composer as r2.o_2
                    impl.c0(1575370973)
                    previous = z2.d_2.d(-237350650, e2.b4_2(color, currentContent, 2, 0.toByte()), impl)
                    impl.q(false)
                } else {
                    val impl = composer as r2.o_2
                    impl.c0(1575598419)
                    impl.q(false)
                    previous = null
                }
                val impl = composer as r2.o_2
                var remembered = impl.Q()
                // A new holder is built from previous and handed to n0 only when Q returns the
                // r2.k_2.a marker; otherwise the object Q returned is cast and used as the holder.
                if (remembered === r2.k_2.a) {
                    remembered = androidx.compose.runtime.d_2.j(previous)
                    impl.n0(remembered)
                }
                val holder = remembered as r2.v0
                // Skipping the write on null means that once a lambda has been stored, a later
                // null content still shows that earlier lambda at the invoke below.
                if (previous != null) {
                    holder.value = previous
                }
                val measurePolicy = j1.q_2.d(g3.c.C, false)
                val keyHash = r2.p_2.q(composer as r2.l)
                val composerImpl = composer as r2.o_2
                val localMap = composerImpl.m()
                val modifier = g3.a_2.c(g3.o_2.b, composer)
                val factory = f4.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.q0()
                }
                r2.p_2.B(measurePolicy, composer, f4.g_2.f)
                r2.p_2.B(localMap, composer, f4.g_2.e)
                val hashSetter = f4.g_2.g
                if (composerImpl.S || composerImpl.Q() != keyHash) {
                    d1.w_2.w(keyHash, composerImpl, keyHash, hashSetter)
                }
                r2.p_2.B(modifier, composer, f4.g_2.d)
                val current = holder.value as Function2<Any?, Any?, Any?>?
                if (current == null) {
                    composerImpl.c0(-1538103400)
                } else {
                    composerImpl.c0(-326710903)
                    current.invoke(composer, 0)
                }
                composerImpl.q(false)
                composerImpl.q(true)
            }

            else -> {
                val refreshState = content as p2.q_2
                val booleanValue = state as Boolean
                var changedFlags = changed as Int
                // Worked example: changed 0 has neither bit 2 nor bit 4 set, so h decides; if h
                // returns false, changedFlags becomes 2, and 2 and 0x13 is 2, not 18, so
                // shouldExecute is true.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as r2.o_2).h(booleanValue)) 4 else 2)
                }
                // For example, changed 18 already has bit 2 set, so h is not called, and 18 and
                // 0x13 equals 18, which makes shouldExecute false.
                val shouldExecute = (changedFlags and 0x13) != 18
                val forceBit = changedFlags and 1
                val impl = composer as r2.o_2
                if (impl.T(forceBit, shouldExecute)) {
                    if (booleanValue) {
                        impl.c0(-499763759)
                        val indicatorWidth = p2.j_2.a
                        n2.l6_2.a(j1.k2.q(g3.o_2.b, p2.j_2.c_3), color, indicatorWidth, 0L, 0, 0.0f, impl, 390, 56)
                        impl.q(false)
                    } else {
                        impl.c0(-499540745)
                        val stateChanged = impl.g(refreshState)
                        var wrapper = impl.Q()
                        // The wrapper is rebuilt when g reports refreshState as changed or when Q
                        // returns the r2.k_2.a marker, and the new wrapper is passed to n0.
                        if (stateChanged || wrapper === r2.k_2.a) {
                            wrapper = p2.e_2(refreshState)
                            impl.n0(wrapper)
                        }
                        p2.j_2.a(wrapper as o2.h0_2, color, impl, 0)
                        impl.q(false)
                    }
                } else {
                    impl.W()
                }
            }
        }
        return Unit
    }
}
