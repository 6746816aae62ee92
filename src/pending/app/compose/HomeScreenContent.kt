/*
 * Composes the identity home screen as a constraint layout with four referenced regions: a header
 * row with a title and the identity list section, an overflow menu anchored to the header, a list
 * box between the menu and the footer, and a footer column that may show a modal sheet. invoke
 * first sets contentTracker and calls scope.d(), then creates the four references and places one
 * region with each. Each region's constraints are remembered in a composer slot and rebuilt only
 * when the slot is empty or a reference they use changes. Every group opened with c0 and node
 * opened with g0 is closed by a matching q call, in reverse order.
 */
package app.compose

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.lambdas.t0_2
import app.util.h1_2
import `is`.z_2
import j1.d2_2
import j1.f2
import j1.g1_2
import j1.k2
import app.composable.ab_2
import app.composable.bb_2
import app.composable.j9_2
import schema.r0_2
import r2.o2_2
import r2.v0
import signin.IdentityScreenState
import signin.IdentityViewModel
import theme.Dimens

/**
 * biometricSetting decides whether the reminder preference is read at all. items, actions,
 * onNavigate and navigator are passed straight on to the identity components.
 */
class HomeScreenContent(
    val contentTracker: v0,
    val scope: i5.h_2,
    callback: xs.a_2,
    val onNavigate: IdentityScreenState,
    val items: List<*>,
    val actions: IdentityActions,
    val navigator: IdentityViewModel,
    val biometricSetting: o2_2
) : kotlin.jvm.internal.m_2(2), xs.p_2 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composerRef = composerArg as r2.l
        val changed = (changedArg as Number).toInt() and 3
        val unit = z_2.a
        // Only the low two bits of changed are checked. When they equal 2 and the composer reports
        // F(), W() skips the whole body and the call returns at once.
        if (changed == 2) {
            val skipping = composerRef as r2.o_2
            if (skipping.F()) {
                skipping.W()
                return unit
            }
        }
        contentTracker.setValue(unit)
        scope.d()
        val composer = composerRef as r2.o_2
        composer.c0(-1895369680)
        // Four successive b() calls give the header, menu, list and footer their references, in
        // that order.
        val refs = scope.c().b as i5.h_2
        val headerRef = refs.b()
        val menuRef = refs.b()
        val listRef = refs.b()
        val footerRef = refs.b()
        val modifier = g3.o_2.b

        // --- Header row: title and identity list section ---
        val headerLayout = j1.e_2.J(
            j1.e_2.v(k2.f(modifier, 1.0f), g1_2.Min),
            Dimens.paddingStart,
            0.0f,
            Dimens.paddingEnd,
            0.0f,
            10
        )
        var headerConstraints = composer.Q()
        val empty = r2.k_2.a
        // composer.Q() reads the remembered slot. The empty marker means nothing is stored yet, so
        // the fixed header constraints are stored once with n0.
        if (headerConstraints == empty) {
            headerConstraints = FixedConstraints.header
            composer.n0(headerConstraints)
        }
        val headerModifier = i5.h_2.a(headerLayout, headerRef, headerConstraints as xs.l)
        val rowPolicy: f2 = d2_2.a(j1.k_2.g, g3.c.W, composer, 54)
        val rowKeyHash = composer.T.hashCode()
        val rowLocals = composer.m()
        val rowModifier = g3.a_2.c(headerModifier, composer)
        val nodeConstructor = f4.g_2.b
        composer.g0()
        // composer.S chooses between creating a new layout node with nodeConstructor and reusing
        // the existing one through q0.
        if (composer.S) {
            composer.l(nodeConstructor)
        } else {
            composer.q0()
        }
        val measurePolicySetter = f4.g_2.f
        // The measure policy, locals, key hash and modifier are applied to the node only after it
        // is opened. q(true) closes it once its children are emitted.
        r2.p_2.B(rowPolicy, composer, measurePolicySetter)
        val localsSetter = f4.g_2.e
        r2.p_2.B(rowLocals, composer, localsSetter)
        val keyHashSetter = f4.g_2.g
        r2.p_2.v(composer, rowKeyHash, keyHashSetter)
        val keyHashUpdater = f4.g_2.h
        r2.p_2.y(composer, keyHashUpdater)
        val modifierSetter = f4.g_2.d
        r2.p_2.B(rowModifier, composer, modifierSetter)
        val titleStyle: r0_2 = (composer.k(bb_2.a) as ab_2).f
        j9_2.b(
            h1_2.b(composer, 2132017262), null, 0L, 0L, null, null, null, 0L, b5.k_2(1), 0L, 0, false, 0, 0,
            titleStyle, composer, 0, 0, 130046
        )
        IdentityComponents.ShowIdentityListSection(onNavigate, items, composer, 0)
        composer.q(true)

        // --- Overflow menu below the header ---
        val headerChanged = composer.g(headerRef)
        var menuConstraints = composer.Q()
        // The menu constraints are rebuilt whenever headerRef changed, so the menu stays anchored
        // to the current header reference.
        if (headerChanged || menuConstraints == empty) {
            menuConstraints = AnchoredConstraints(headerRef, 0)
            composer.n0(menuConstraints)
        }
        IdentityComponents.ShowIdentityOverflowMenu(
            i5.h_2.a(modifier, menuRef, menuConstraints as xs.l),
            composer,
            0
        )

        // --- Identity list box between the menu and the footer ---
        val refsChanged = composer.g(menuRef) or composer.g(footerRef)
        var listConstraints = composer.Q()
        // The list constraints depend on both menuRef and footerRef, and a change to either one
        // rebuilds them.
        if (refsChanged || listConstraints == empty) {
            listConstraints = e3.a_2(2, menuRef, footerRef)
            composer.n0(listConstraints)
        }
        val listModifier = i5.h_2.a(modifier, listRef, listConstraints as xs.l)
        val boxPolicy: t0_2 = j1.q_2.d(g3.c.a, false)
        val boxKeyHash = composer.T.hashCode()
        val boxLocals = composer.m()
        val boxModifier = g3.a_2.c(listModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.l(nodeConstructor)
        } else {
            composer.q0()
        }
        r2.p_2.B(boxPolicy, composer, measurePolicySetter)
        r2.p_2.B(boxLocals, composer, localsSetter)
        // d1.w_2.x applies the key hash with both its setter and its updater, in place of the two
        // separate calls used for the row.
        d1.w_2.x(boxKeyHash, composer, keyHashSetter, composer, keyHashUpdater)
        r2.p_2.B(boxModifier, composer, modifierSetter)
        IdentityComponents.ShowIdentityListBox(null, items, actions, onNavigate, navigator, composer, 0, 1)
        composer.q(true)

        // --- Footer column ---
        val fullWidth = k2.f(modifier, 1.0f)
        var footerConstraints = composer.Q()
        // The footer constraints, like the header's, depend on no reference, so they are stored
        // once and then reused.
        if (footerConstraints == empty) {
            footerConstraints = FixedConstraints.footer
            composer.n0(footerConstraints)
        }
        val footerModifier = i5.h_2.a(fullWidth, footerRef, footerConstraints as xs.l)
        val columnPolicy: j1.y_2 = j1.x_2.a(j1.k_2.e, g3.c.Z, composer, 54)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.m()
        val columnModifier = g3.a_2.c(footerModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.l(nodeConstructor)
        } else {
            composer.q0()
        }
        r2.p_2.B(columnPolicy, composer, measurePolicySetter)
        r2.p_2.B(columnLocals, composer, localsSetter)
        d1.w_2.x(columnKeyHash, composer, keyHashSetter, composer, keyHashUpdater)
        r2.p_2.B(columnModifier, composer, modifierSetter)

        // The biometric reminder is only read from preferences while biometrics are enabled
        val showReminder: Boolean
        // The stored flag is read only while the setting holds true. A missing
        // 'biometric_reminder' key counts as true, so the sheet shows by default.
        if (biometricSetting.getValue() as Boolean) {
            composer.c0(-1444298671)
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            context.applicationContext.getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0)
            val sharedPreferences: SharedPreferences = context.applicationContext
                .getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0)
            showReminder = sharedPreferences.getBoolean("biometric_reminder", true)
            composer.q(false)
        } else {
            composer.c0(-1823584604)
            composer.q(false)
            showReminder = false
        }
        // Each branch opens and closes its own group key, so both paths leave the same group
        // structure behind.
        if (showReminder) {
            composer.c0(-1823558218)
            IdentityComponents.ShowModalSheet(0, composer, navigator, onNavigate)
            composer.q(false)
        } else {
            composer.c0(-1823448664)
            composer.q(false)
        }
        // q(true) closes the footer column node, and q(false) closes the group opened with
        // -1895369680.
        composer.q(true)
        composer.q(false)
        return unit
    }
}
