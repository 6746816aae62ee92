/*
 * Emits one item made of two regions placed through layoutScope. The first is a full-width row
 * holding a string-resource text and the identity title. The second is a box holding the item
 * details built from identity, onAction and sessionCheck. Each call receives a composer and a
 * flags int and may return early; otherwise it builds constraints for both regions, then emits the
 * row and then the box.
 */
package app.rolelist

import constraints.RefConstraints
import d1.w_2
import app.util.h1_2
import j1.d2_2
import j1.g1_2
import j1.k2
import j1.q_2
import kotlin.jvm.internal.m_2
import app.composable.ab_2
import app.composable.bb_2
import app.composable.j9_2
import r2.o_2
import r2.v0
import app.signin3.RolesViewModel
import app.signin3.SignInViewModel
import theme.Spacing
import xs.p_2

class NotificationItemContent(
    @JvmField val state: v0,
    @JvmField val layoutScope: i5.h_2,
    callback: xs.a_2,
    @JvmField val identity: RolesViewModel,
    @JvmField val onAction: SignInViewModel,
    @JvmField val sessionCheck: RoleDialogType
) : m_2(2), p_2 {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val l1 = o1 as r2.l
        val changed = (o2 as Number).toInt() and 3
        val result = Unit
        // Only the low two bits of the second argument matter here. When they equal 2 and F()
        // returns true, W() is called and Unit is returned before state is written or anything is
        // emitted.
        if (changed == 2) {
            val composer = l1 as o_2
            if (composer.F()) {
                composer.W()
                return result
            }
        }
        state.value = result
        val scope = layoutScope
        scope.d()
        val composer = l1 as o_2
        // The group opened here is closed by the final q(false), so any added emission belongs
        // between the two.
        composer.c0(-1753471355)
        val refs = scope.c().b as i5.h_2
        // The first b() result serves the title row and the second the content box, so the order
        // of these two calls decides which ref each region gets.
        val titleRef = refs.b()
        val contentRef = refs.b()
        val modifier = g3.o_2.b
        val titleModifier = j1.e_2.H(
            j1.e_2.v(k2.f(modifier, 1.0f), g1_2.Min),
            Spacing.horizontalPadding,
            0.0f,
            2
        )
        var titleConstraints = composer.Q()
        val empty = r2.k_2.a
        // TitleRowConstraints.instance is stored with n0 only while Q() yields the empty sentinel;
        // later passes reuse the stored object.
        if (titleConstraints === empty) {
            titleConstraints = TitleRowConstraints.instance
            composer.n0(titleConstraints)
        }
        val rowModifier = i5.h_2.a(titleModifier, titleRef, titleConstraints as xs.l)
        val verticalAlignment = g3.c.W
        val rowPolicy = d2_2.a(j1.k_2.g, verticalAlignment, composer, 54)
        val rowHash = java.lang.Long.hashCode(composer.T)
        val rowLocals = composer.m()
        val rowMaterialized = g3.a_2.c(rowModifier, composer)
        val nodeFactory = f4.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = f4.g_2.f
        // Measure policy, locals, hash and modifier are applied in this sequence. The box repeats
        // it, with w_2.x covering the two hash steps.
        r2.p_2.B(rowPolicy, composer, setMeasurePolicy)
        val setLocals = f4.g_2.e
        r2.p_2.B(rowLocals, composer, setLocals)
        val setHash = f4.g_2.g
        r2.p_2.v(composer, rowHash, setHash)
        val hashUpdate = f4.g_2.h
        r2.p_2.y(composer, hashUpdate)
        val setModifier = f4.g_2.d
        r2.p_2.B(rowMaterialized, composer, setModifier)
        val textStyle = (composer.k(bb_2.a) as ab_2).f
        j9_2.b(
            h1_2.b(composer, 2132018196), null, 0L, 0L, null, null, null, 0L, b5.k_2(1), 0L, 0, false, 0, 0,
            textStyle, composer, 0, 0, 130046
        )
        RoleItemParts.identityTitle(identity, composer, 0)
        composer.q(true)
        val refChanged = composer.g(titleRef)
        var contentConstraints = composer.Q()
        // The constraints are rebuilt as RefConstraints over titleRef when g reports that titleRef
        // changed or nothing is stored yet, so the box's constraints follow the current title ref.
        if (refChanged || contentConstraints === empty) {
            contentConstraints = RefConstraints(titleRef, 3)
            composer.n0(contentConstraints)
        }
        val boxModifier = i5.h_2.a(modifier, contentRef, contentConstraints as xs.l)
        val boxPolicy = q_2.d(g3.c.a, false)
        val boxHash = java.lang.Long.hashCode(composer.T)
        val boxLocals = composer.m()
        val boxMaterialized = g3.a_2.c(boxModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.q0()
        }
        r2.p_2.B(boxPolicy, composer, setMeasurePolicy)
        r2.p_2.B(boxLocals, composer, setLocals)
        w_2.x(boxHash, composer, setHash, composer, hashUpdate)
        r2.p_2.B(boxMaterialized, composer, setModifier)
        RoleItemParts.itemDetails(null, identity, onAction, sessionCheck, composer, 0, 1)
        composer.q(true)
        composer.q(false)
        return result
    }
}
