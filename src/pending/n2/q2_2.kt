/*
 * Draws text b inside a box, in one of two variants chosen by a: 0 for the first and any other
 * value for the second. Both branches build the box node the same way and cache a semantics
 * lambda. They then pick a color from palette x by the flags C, F and y, resolve it through
 * a1.s1_2.a, and render the text with alignment b5.k_2(3). The branches differ only in the box
 * modifier and in which palette fields they read.
 */
package n2

/**
 * All fields are fixed at construction, so the same instance always renders the same text with the
 * same color choice.
 */
class q2_2(
    @JvmField val b: String,
    @JvmField val x: p1_2,
    @JvmField val y: Boolean,
    @JvmField val C: Boolean,
    @JvmField val F: Boolean,
    @JvmField val a: Int,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (a) {
            0 -> {
                val composer = composerArg as r2.l
                val changed = changedArg as Int
                val impl = composer as r2.o_2
                // The body runs only when impl.T approves it; otherwise impl.W is called and
                // nothing is emitted.
                if (impl.T(changed and 1, (changed and 3) != 2)) {
                    val base = g3.o_2.b
                    val boxModifier = j1.k2.n(base, q2.j_2.g, q2.j_2.e)
                    val measurePolicy = j1.q_2.d(g3.c.C, false)
                    val hash = impl.T.hashCode()
                    val locals = impl.m()
                    val materialized = g3.a_2.c(boxModifier, impl)
                    val factory = f4.g_2.b
                    impl.g0()
                    // A node is created through factory when impl.S is set, and q0 is called
                    // otherwise. The hash is stored only on that path or when it has changed.
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.q0()
                    }
                    r2.p_2.B(measurePolicy, impl, f4.g_2.f)
                    r2.p_2.B(locals, impl, f4.g_2.e)
                    val setHash = f4.g_2.g
                    if (impl.S || impl.Q() != hash) {
                        d1.w_2.w(hash, impl, hash, setHash)
                    }
                    r2.p_2.B(materialized, impl, f4.g_2.d)
                    var semanticsBlock = impl.Q()
                    // la.e_2(27) is built once and kept through n0, so later passes reuse the same
                    // semantics lambda.
                    if (semanticsBlock === r2.k_2.a) {
                        semanticsBlock = la.e_2(27)
                        impl.n0(semanticsBlock)
                    }
                    val textModifier = n4.q_2.a(base, semanticsBlock as (n4.a0_2) -> Unit)
                    val colors = x
                    // Picks the text color for the current selected/enabled state.
                    var color = colors.o
                    // C outranks y, so y has no effect whenever C is true. For example, C false
                    // with y and F true selects t, while y true and F false keeps the default o.
                    if (C && F) {
                        color = colors.p
                    } else if (C && !F) {
                        color = colors.q
                    } else if (y && F) {
                        color = colors.t
                    } else if (F) {
                        color = colors.n
                    }
                    impl.c0(-969442410)
                    // The chosen color goes through a1.s1_2.a with the spec t_2.G gives for
                    // DefaultEffects, and the text color is read from the state it returns.
                    val animatedColor = a1.s1_2.a(color, t_2.G(q2.x_2.DefaultEffects, impl), impl, 0)
                    impl.q(false)
                    val textColor = (animatedColor.value as n3.s_2).a
                    val textAlign = b5.k_2(3)
                    j9_2.b(
                        b, textModifier, textColor, 0L, null, null, null, 0L, textAlign, 0L, 0, false, 0, 0,
                        null, impl, 0, 0, 261112
                    )
                    // q(true) pairs with the g0 call that opened the box node.
                    impl.q(true)
                } else {
                    impl.W()
                }
                return Unit
            }

            else -> {
                val composer = composerArg as r2.l
                val changed = changedArg as Int
                val impl = composer as r2.o_2
                if (impl.T(changed and 1, (changed and 3) != 2)) {
                    val base = g3.o_2.b
                    // This branch uses k2.f(base, 1.0f), where the first branch uses k2.n with
                    // q2.j_2.g and e.
                    val boxModifier = j1.k2.f(base, 1.0f)
                    val measurePolicy = j1.q_2.d(g3.c.C, false)
                    val hash = impl.T.hashCode()
                    val locals = impl.m()
                    val materialized = g3.a_2.c(boxModifier, impl)
                    val factory = f4.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.q0()
                    }
                    r2.p_2.B(measurePolicy, impl, f4.g_2.f)
                    r2.p_2.B(locals, impl, f4.g_2.e)
                    val setHash = f4.g_2.g
                    if (impl.S || impl.Q() != hash) {
                        d1.w_2.w(hash, impl, hash, setHash)
                    }
                    r2.p_2.B(materialized, impl, f4.g_2.d)
                    var semanticsBlock = impl.Q()
                    if (semanticsBlock === r2.k_2.a) {
                        semanticsBlock = la.e_2(27)
                        impl.n0(semanticsBlock)
                    }
                    val textModifier = n4.q_2.a(base, semanticsBlock as (n4.a0_2) -> Unit)
                    val colors = x
                    // The precedence matches the first branch but reads j, k, i, g and default h;
                    // for example, C and F both true gives j, and C alone gives k.
                    val textColor = (a1.s1_2.a(
                        if (C && F) colors.j
                        else if (C && !F) colors.k
                        else if (y && F) colors.i
                        else if (F) colors.g
                        else colors.h,
                        t_2.G(q2.x_2.DefaultEffects, impl), impl, 0
                    ).value as n3.s_2).a
                    val textAlign = b5.k_2(3)
                    j9_2.b(
                        b, textModifier, textColor, 0L, null, null, null, 0L, textAlign, 0L, 0, false, 0, 0,
                        null, impl, 0, 0, 261112
                    )
                    impl.q(true)
                } else {
                    impl.W()
                }
                return Unit
            }
        }
    }
}
