/*
 * Composable helpers for a row with headline, overline, supporting, leading and trailing slots. a
 * wraps headline, leading and trailing content in a surface. b places the slots with a cached
 * measure policy. c hands a color and text style to content. d computes the row height from slot
 * heights and constraints. Each composable calls impl.T to decide whether to run its body, calls
 * impl.W otherwise, and finally stores in the scope from impl.u a lambda that calls it again with
 * the same arguments.
 */
package n2

object p4_2 {
    @JvmField
    val a: Float = 8f

    @JvmField
    val b: Float = 12f

    @JvmField
    val c: Float = 16f

    /**
     * d and e both end up 16 because each copies the value before it, starting from c.
     */
    @JvmField
    val d: Float = c

    @JvmField
    val e: Float = d

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        content: z2.c,
        modifier: g3.r_2,
        leading: ((Any?, Any?) -> Any?)?,
        trailing: ((Any?, Any?) -> Any?)?,
        colors: ji.h_2,
        tonalElevation: Float,
        shadowElevation: Float,
        composer: r2.l,
        changed: Int,
    ) {
        // The elevations are vars because the branch below can replace them, and the replaced
        // values are the ones captured for the repeat call.
        var tonal = tonalElevation
        var shadow = shadowElevation
        val impl = composer as r2.o_2
        impl.e0(487133126)
        val dirty = changed or (if (impl.g(modifier)) 32 else 16) or 0x30180 or
            (if (impl.g(colors)) 1048576 else 524288) or 0x6c00000
        if (impl.T(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            impl.Y()
            // When the lowest bit of changed is set and impl.C() is false, the given elevations
            // are kept. Otherwise both are overwritten with j4.a, so the caller's tonal and shadow
            // values are ignored on that path.
            if ((changed and 1) != 0 && !impl.C()) {
                impl.W()
            } else {
                tonal = j4.a
                shadow = tonal
            }
            impl.r()
            val headline = z2.d_2.d(629852750, kb.o0_2(17, colors, content), impl)
            val leadingContent: z2.c?
            if (leading == null) {
                impl.c0(-510729866)
                impl.q(false)
                leadingContent = null
            } else {
                impl.c0(-510729865)
                leadingContent = z2.d_2.d(-1291211644, k4_2(colors, leading, 0), impl)
                impl.q(false)
            }
            impl.c0(-510418967)
            impl.q(false)
            val trailingContent: z2.c?
            if (trailing == null) {
                impl.c0(-510213840)
                impl.q(false)
                trailingContent = null
            } else {
                impl.c0(-510213839)
                trailingContent = z2.d_2.d(449548451, k4_2(colors, trailing, 1), impl)
                impl.q(false)
            }
            impl.c0(-509796735)
            impl.q(false)
            var semanticsBlock = impl.Q()
            // r2.k_2.a is the empty marker from impl.Q(): the semantics lambda is built once,
            // stored with n0 and reused on later passes. b uses the same caching pattern.
            if (semanticsBlock === r2.k_2.a) {
                semanticsBlock = l4_2(0)
                impl.n0(semanticsBlock)
            }
            // The semantics modifier comes first, and the caller's modifier is chained after it
            // with f.
            val surfaceModifier = n4.q_2.b(g3.o_2.b, true, semanticsBlock as (n4.a0_2) -> Unit).f(modifier)
            n8_2.a(
                surfaceModifier, m7_2.c(q2.u_2.c, impl), colors.a, colors.b, tonal, shadow, null,
                z2.d_2.d(1192488737, m4_2(trailingContent, null, headline, null, leadingContent), impl),
                impl, 12804096, 64
            )
        } else {
            impl.W()
        }
        // A null scope skips storing the repeat call; otherwise it captures the possibly replaced
        // elevations, not the original arguments.
        val scope = impl.u()
        if (scope != null) {
            scope.d = n4_2(content, modifier, leading, trailing, colors, tonal, shadow, changed)
        }
    }

    @JvmStatic
    fun b(
        leading: ((Any?, Any?) -> Any?)?,
        trailing: ((Any?, Any?) -> Any?)?,
        headline: z2.c,
        overline: ((Any?, Any?) -> Any?)?,
        supporting: ((Any?, Any?) -> Any?)?,
        composer: r2.l,
        changed: Int,
    ) {
        val impl = composer as r2.o_2
        impl.e0(-61277522)
        val dirty = changed or (if (impl.i(leading)) 4 else 2) or (if (impl.i(trailing)) 32 else 16) or
            (if (impl.i(overline)) 2048 else 1024) or (if (impl.i(supporting)) 16384 else 8192)
        if (impl.T(dirty and 1, (dirty and 0x2493) != 9362)) {
            var cachedPolicy = impl.Q()
            val empty = r2.k_2.a
            // Both policies are cached on the first pass through the empty marker, so the wrapped
            // policy keeps the same u4_2 instance on later passes.
            if (cachedPolicy === empty) {
                cachedPolicy = u4_2()
                impl.n0(cachedPolicy)
            }
            val measurePolicy = cachedPolicy as u4_2
            // Slots are listed in the fixed order headline, overline, supporting, leading,
            // trailing, and each null slot is replaced by a t_2 placeholder, so the list always
            // holds five entries at the same positions.
            val contents = d4.z_2.h(
                js.o_2.j(
                    arrayOf<(Any?, Any?) -> Any?>(
                        headline, overline ?: t_2.h, supporting ?: t_2.i,
                        leading ?: t_2.j, trailing ?: t_2.k
                    )
                )
            )
            var cachedMultiPolicy = impl.Q()
            if (cachedMultiPolicy === empty) {
                cachedMultiPolicy = d4.z0_2(measurePolicy)
                impl.n0(cachedMultiPolicy)
            }
            val multiPolicy = cachedMultiPolicy as d4.t0_2
            val hash = impl.T.hashCode()
            val locals = impl.m()
            val materialized = g3.a_2.c(g3.o_2.b, impl)
            val factory = f4.g_2.b
            impl.g0()
            // When impl.S is set, a node is created through factory; otherwise q0 is called. The
            // hash is written only on that path or when the stored value differs.
            if (impl.S) {
                impl.l(factory)
            } else {
                impl.q0()
            }
            r2.p_2.B(multiPolicy, impl, f4.g_2.f)
            r2.p_2.B(locals, impl, f4.g_2.e)
            val setHash = f4.g_2.g
            if (impl.S || impl.Q() != hash) {
                d1.w_2.w(hash, impl, hash, setHash)
            }
            r2.p_2.B(materialized, impl, f4.g_2.d)
            g0.s1_2.r(0, contents, impl, true)
        } else {
            impl.W()
        }
        val scope = impl.u()
        if (scope != null) {
            scope.d = m4_2(leading, trailing, headline, overline, supporting, changed)
        }
    }

    @JvmStatic
    fun c(color: Long, style: q2.o0_2, content: (Any?, Any?) -> Any?, composer: r2.l, changed: Int) {
        val impl = composer as r2.o_2
        impl.e0(-285397024)
        val dirty = (if (impl.f(color)) 4 else 2) or changed or (if (impl.i(content)) 256 else 128)
        if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
            // The color and the style resolved by bb_2.a are passed with the content to o2.g_2.d,
            // along with a masked copy of the dirty flags.
            o2.g_2.d(color, bb_2.a(style, impl), content, impl, dirty and 0x38e)
        } else {
            impl.W()
        }
        val scope = impl.u()
        if (scope != null) {
            scope.d = com.amazon.aws.console.mobile.multiplatform.lib.q.ui.u_2(color, style, content, changed)
        }
    }

    @JvmStatic
    fun d(
        density: d4.r_2,
        leadingHeight: Int,
        trailingHeight: Int,
        headlineHeight: Int,
        overlineHeight: Int,
        supportingHeight: Int,
        lineCount: Int,
        verticalPadding: Int,
        constraints: Long,
    ): Int {
        // lineCount 1 selects m and 2 selects t; any other count, 0 included, selects q. Example:
        // density.n0 gives 56, the minimum constraint is 0, leading 40, headline 20, overline 0,
        // supporting 16, trailing 24 and padding 16. The slot height is max(40, 36, 24) + 16 = 56,
        // so the height is 56, and a maxHeight of 48 would cut it to 48.
        val minHeight = if (lineCount == 1) q2.u_2.m else if (lineCount == 2) q2.u_2.t else q2.u_2.q
        val height = Math.max(
            Math.max(c5.a_2.i(constraints), density.n0(minHeight)),
            Math.max(leadingHeight, Math.max(headlineHeight + overlineHeight + supportingHeight, trailingHeight)) +
                verticalPadding
        )
        // The result never exceeds the maximum that g takes from constraints, even when the
        // content or the minimum height is taller.
        val maxHeight = c5.a_2.g(constraints)
        if (height > maxHeight) {
            return maxHeight
        }
        return height
    }
}
