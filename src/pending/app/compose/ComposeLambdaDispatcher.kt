/*
 * Turns one of twenty-four behaviours, chosen by an integer kind, into a single two-argument
 * function object that carries three captured values. Callers build a ComposeLambdaDispatcher with
 * those values and a kind, then call it with two runtime arguments. invoke casts the captured
 * values and the arguments to the types that kind expects. It then emits UI through the composer
 * passed as p1, forwards everything to another function with flags from r2.p_2.D, or hands a built
 * object to qt.a0_2.B. Most UI branches first ask composer.T whether to run at all, and keep
 * handlers in composer slots through Q and n0 so they are rebuilt only when their inputs change.
 */
package app.compose

import android.content.Context
import androidx.lifecycle.e0_2
import app.ui.actions.e1_2
import app.ui.actions.x1_2
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.SequentialActionLambda
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.webview.ACMAWebView
import app.actions2.y1_2
import app.ui.lambdas.t0_2
import app.ui.lambdas.z0_2
import app.util.f1_2
import app.util.h1_2
import app.util.la_2
import app.util.rc
import g0.s1_2
import g4.h0_2
import gm.v7_2
import j1.a0_2
import j1.k1_2
import j1.k2
import j1.v0
import app.composable.a4_2
import app.composable.ab_2
import app.composable.b7_2
import app.composable.bb_2
import app.composable.da_2
import app.composable.fa_2
import app.composable.g1_2
import app.composable.g3_2
import app.composable.j9_2
import app.composable.n9_2
import app.composable.p1_2
import app.composable.r1_2
import app.composable.u1_2
import app.composable.v1_2
import app.composable.v2_2
import app.composable.w1_2
import app.composable.w2_2
import app.composable.x2_2
import app.lorvolio.g0_2
import app.cloudwatch.dashboard.CloudWatchDashboardViewModel
import schema.r0_2
import app.signin3.IdentityListViewModel
import app.signin3.SignInViewModel
import app.a2ui.FeedbackState
import app.a2ui.o0_2

/**
 * The function type lets this one class serve wherever a (Any?, Any?) -> Any? is expected; kind
 * picks the branch in invoke, and any kind outside 0 through 22 falls to the last branch. Nothing
 * is checked at construction, so a first, second or third of the wrong type fails with a cast
 * exception only when invoke runs.
 */
class ComposeLambdaDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Reorders its arguments into the primary constructor and drops unusedMarker, so any value
     * works there; for example (0, 7, "Title", content, onBack) builds the same object as
     * ("Title", content, onBack, 7).
     */
    constructor(unusedMarker: Int, kind: Int, first: Any?, second: Any?, third: Any?) :
        this(first, second, third, kind)

    /**
     * The casts to function types such as () -> Unit and (Any?) -> Unit cannot have their
     * parameter types checked at run time, so a mismatched lambda passes here and fails only when
     * it is later called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both values are read once and shared by every branch: baseModifier is the start of each
        // modifier chain, and empty is the sentinel that a slot read through Q is compared against
        // by identity, to tell whether anything has been stored yet.
        val baseModifier = g3.o_2.b
        val empty = r2.k_2.a
        when (kind) {
            0 -> {
                val context = first as Context
                val identityListViewModel = second as IdentityListViewModel
                val signInViewModel = third as SignInViewModel
                val composer = p1 as r2.o_2
                val changed = p2 as Int
                // The low two bits of changed shape the second argument: with changed = 2, changed
                // and 3 is 2, so false is passed; with changed = 3 it is true, and changed and 1
                // gives 1. When T returns false the whole body is skipped and W is called instead;
                // the other UI kinds follow this same check.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val fillModifier = k2.f(baseModifier, 1.0f)
                    val centerVertically = g3.c.Z
                    val arrangement = j1.k_2.c
                    // All four inputs for the outer row are gathered before g0, so the writes
                    // after the node exists can apply them in a fixed order: measure policy,
                    // locals, key hash, the applyChanges step, then the modifier.
                    val rowPolicy = j1.x_2.a(arrangement, centerVertically, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val rowModifier = g3.a_2.c(fillModifier, composer)
                    val nodeFactory = f4.g_2.b
                    // Emit the outer row's layout node
                    composer.g0()
                    // composer.S chooses between creating a fresh node from nodeFactory with l and
                    // reusing the current one with q0; the same setter calls follow in both cases.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = f4.g_2.f
                    r2.p_2.B(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = f4.g_2.e
                    r2.p_2.B(locals, composer, setLocals)
                    val setKeyHash = f4.g_2.g
                    r2.p_2.v(composer, keyHash, setKeyHash)
                    val applyChanges = f4.g_2.h
                    r2.p_2.y(composer, applyChanges)
                    val setModifier = f4.g_2.d
                    r2.p_2.B(rowModifier, composer, setModifier)
                    // The icon sits in the outer row, padded by lb.g_2.i and aligned with g3.c.g0;
                    // its click handler is taken from a slot and rebuilt only when i reports that
                    // context or identityListViewModel changed, or on the first pass, while the
                    // slot still holds empty.
                    val icon = v7_2.a()
                    val iconDescription = h1_2.b(composer, 2132017346)
                    val spacing = lb.g_2.i
                    val paddedModifier = j1.e_2.F(baseModifier, spacing)
                    val alignment = g3.c.g0
                    val iconModifier = paddedModifier.f(v0(alignment))
                    // Uses or rather than ||, so composer.i is called for both values on every
                    // pass, even when the first already reports a change.
                    val iconChanged = composer.i(context) or composer.i(identityListViewModel)
                    var onIconClick = composer.Q()
                    if (iconChanged || onIconClick === empty) {
                        onIconClick = y1_2(28, context, identityListViewModel)
                        composer.n0(onIconClick)
                    }
                    a4_2.b(
                        icon,
                        iconDescription,
                        d1.p_2.m(iconModifier, false, null, null, onIconClick as () -> Unit, 15),
                        0L,
                        composer,
                        0,
                        8,
                    )
                    // The logo handler depends on all three captured values, so a change in any
                    // one of them replaces it; on the first pass the empty sentinel forces its
                    // creation.
                    val logoChanged = composer.i(identityListViewModel) or composer.i(context) or
                        composer.i(signInViewModel)
                    var onLogoClick = composer.Q()
                    if (logoChanged || onLogoClick === empty) {
                        onLogoClick = kg.b_2(identityListViewModel, context, signInViewModel, 3)
                        composer.n0(onLogoClick)
                    }
                    // This handler goes on the inner row's own modifier, so the whole inner row,
                    // including the image and label emitted inside it, takes the click, while the
                    // icon handler above covers only the icon.
                    val logoModifier = d1.p_2.m(baseModifier, false, null, null, onLogoClick as () -> Unit, 15)
                    val innerRowPolicy = j1.x_2.a(arrangement, centerVertically, composer, 48)
                    val innerKeyHash = composer.T.hashCode()
                    val innerLocals = composer.m()
                    val innerModifier = g3.a_2.c(logoModifier, composer)
                    // Emit the inner, clickable row's layout node
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    r2.p_2.B(innerRowPolicy, composer, setMeasurePolicy)
                    r2.p_2.B(innerLocals, composer, setLocals)
                    // Is given the same key-hash setter and applyChanges values that the outer row
                    // passes separately to r2.p_2.v and r2.p_2.y, so the inner node gets matching
                    // setup in a single call.
                    d1.w_2.x(innerKeyHash, composer, setKeyHash, composer, applyChanges)
                    r2.p_2.B(innerModifier, composer, setModifier)
                    // Inside the inner row the order is image, then k2.h with spacing, then the
                    // text label; the label uses the same string resource as the image's
                    // description, and its color argument is field s of the g1_2 read under
                    // n2.h1_2.a.
                    d1.p_2.c(
                        f1_2.b(2131230946, composer, 0),
                        h1_2.b(composer, 2132017565),
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        8,
                        124,
                    )
                    j1.e_2.h(k2.h(baseModifier, spacing), composer)
                    val label = h1_2.b(composer, 2132017565)
                    // Style is field n of the ab_2 that composer.k returns for bb_2.a; the cast
                    // throws if a different type is stored there.
                    val textStyle: r0_2 = (composer.k(bb_2.a) as ab_2).n
                    j9_2.b(
                        label, null, (composer.k(n2.h1_2.a) as g1_2).s, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, textStyle, composer, 0, 0, 131066,
                    )
                    // Closes the inner row, so the next spacer and the final q(true) belong to the
                    // outer row, which ends up holding the icon, the inner row and then that
                    // spacer.
                    composer.q(true)
                    j1.e_2.h(k2.h(baseModifier, spacing), composer)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            // Pure forwarding with no skip check of its own: p2 is only cast, which throws for a
            // non-Int or null, and the flags passed on come from r2.p_2.D(49), not from p2.
            1 -> {
                val text = first as String
                val identityType = second as app.identity.IdentityType
                val signInViewModel = third as SignInViewModel
                val composer = p1 as r2.l
                p2 as Int
                IdentityScreenComposables.ShowSignInButton(
                    text,
                    identityType,
                    signInViewModel,
                    composer,
                    r2.p_2.D(49),
                )
            }
            // Builds a column that holds a weighted content box and a footer box; content is
            // invoked with the column scope a0_2.a, while leading and trailing are reached only
            // through the u1_2 built for the footer.
            2 -> {
                val content = first as z2.c
                val leading = second as (Any?, Any?) -> Any?
                val trailing = third as (Any?, Any?) -> Any?
                val composer = p1 as r2.o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = j1.x_2.a(j1.k_2.g, g3.c.Y, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val columnModifier = g3.a_2.c(baseModifier, composer)
                    val nodeFactory = f4.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = f4.g_2.f
                    r2.p_2.B(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = f4.g_2.e
                    r2.p_2.B(locals, composer, setLocals)
                    val setKeyHash = f4.g_2.g
                    // Unlike kind 0, the key hash is written only when a node was just created or
                    // when the slot value from Q differs from keyHash, so an equal stored hash is
                    // not written again.
                    if (composer.S || composer.Q() != keyHash) {
                        d1.w_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = f4.g_2.d
                    r2.p_2.B(columnModifier, composer, setModifier)
                    val columnScope = a0_2.a
                    // With the fixed weight of 1.0f this check never fires and the clamp leaves
                    // 1.0f, so k1_2 receives 1.0f and false; a literal of zero or less would reach
                    // k1.a_2.a with the message shown.
                    if (!(1.0f > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, false)
                    baseModifier.f(weight)
                    val topStart = g3.c.a
                    val contentBoxPolicy = j1.q_2.d(topStart, false)
                    val contentKeyHash = composer.T.hashCode()
                    val contentLocals = composer.m()
                    val contentModifier = g3.a_2.c(weight, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    r2.p_2.B(contentBoxPolicy, composer, setMeasurePolicy)
                    r2.p_2.B(contentLocals, composer, setLocals)
                    if (composer.S || composer.Q() != contentKeyHash) {
                        d1.w_2.w(contentKeyHash, composer, contentKeyHash, setKeyHash)
                    }
                    r2.p_2.B(contentModifier, composer, setModifier)
                    // content receives the column scope, the composer and 6, so what it emits
                    // lands inside the content box, which the following q(true) closes before the
                    // footer is started.
                    content.invoke(columnScope, composer, 6)
                    composer.q(true)
                    // The footer is placed in the column through columnScope.b with g3.c.g0 and
                    // then extended by j1.e_2.E with v1_2.a; its box policy uses the same topStart
                    // and false as the content box.
                    val footerModifier = j1.e_2.E(columnScope.b(baseModifier, g3.c.g0), v1_2.a)
                    val footerBoxPolicy = j1.q_2.d(topStart, false)
                    val footerKeyHash = composer.T.hashCode()
                    val footerLocals = composer.m()
                    val footerMaterialized = g3.a_2.c(footerModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    r2.p_2.B(footerBoxPolicy, composer, setMeasurePolicy)
                    r2.p_2.B(footerLocals, composer, setLocals)
                    if (composer.S || composer.Q() != footerKeyHash) {
                        d1.w_2.w(footerKeyHash, composer, footerKeyHash, setKeyHash)
                    }
                    r2.p_2.B(footerMaterialized, composer, setModifier)
                    // z2.d_2.d gets a fixed key and a u1_2 wrapping leading and trailing with 0,
                    // and its result goes to o2.g_2.d together with values derived from q2.k_2.a
                    // and q2.k_2.b.
                    o2.g_2.d(
                        n2.h1_2.e(q2.k_2.a, composer),
                        bb_2.a(q2.k_2.b, composer),
                        z2.d_2.d(-1103927529, u1_2(leading, trailing, 0), composer),
                        composer,
                        384,
                    )
                    // This branch opens three nodes with g0 and closes them with three q(true)
                    // calls: the content box is closed earlier, the first call here closes the
                    // footer box and the second closes the column.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            // state is cast first to w2_2 and then to x2_2, so any other w2_2 throws here;
            // stateImpl.g.value must hold a g3_2, whose a is passed on with the result of
            // stateImpl.a(), colors, padding.c and the modifier from v2_2.f.
            3 -> {
                val state = first as w2_2
                val colors = second as w1_2
                val padding = third as p1_2
                val composer = p1 as r2.o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val defaults = r1_2.a
                    val stateImpl = state as x2_2
                    defaults.a(
                        stateImpl.a(),
                        (stateImpl.g.value as g3_2).a,
                        colors,
                        j1.e_2.E(baseModifier, v2_2.f),
                        padding.c,
                        composer,
                        199680,
                    )
                } else {
                    composer.W()
                }
            }
            // Three slot values are created only on the first pass, when Q yields empty, and are
            // reused after that: a scope from r2.p_2.o, a b7_2 built from that scope and
            // scrollState, and a z0_2 policy built from that b7_2. They must run in this order
            // because each later value is built from the one before, and a different scrollState
            // on a later pass does not replace the stored b7_2.
            4 -> {
                val leading = first as (Any?, Any?) -> Any?
                val content = second as z2.c
                val scrollState = third as b1.h1_2
                val composer = p1 as r2.o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    var rememberedScope = composer.Q()
                    if (rememberedScope === empty) {
                        rememberedScope = r2.p_2.o(composer)
                        composer.n0(rememberedScope)
                    }
                    val coroutineScope = rememberedScope as qt.x_2
                    var rememberedState = composer.Q()
                    if (rememberedState === empty) {
                        rememberedState = b7_2(coroutineScope, scrollState)
                        composer.n0(rememberedState)
                    }
                    val layoutState = rememberedState as b7_2
                    // j1.e_2.v with j1.g1_2.Min is the only step applied to the node's modifier
                    // before the measure policy lays out the two contents.
                    val heightModifier = j1.e_2.v(baseModifier, j1.g1_2.Min)
                    // leading is placed before content in the array, so the list that reaches
                    // s1_2.r keeps that order.
                    val contents = d4.z_2.h(js.o_2.j(arrayOf<Function2<*, *, *>>(leading, content)))
                    var rememberedPolicy = composer.Q()
                    if (rememberedPolicy === empty) {
                        rememberedPolicy = z0_2(layoutState)
                        composer.n0(rememberedPolicy)
                    }
                    val measurePolicy = rememberedPolicy as t0_2
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = g3.a_2.c(heightModifier, composer)
                    val nodeFactory = f4.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    r2.p_2.B(measurePolicy, composer, f4.g_2.f)
                    r2.p_2.B(locals, composer, f4.g_2.e)
                    val setKeyHash = f4.g_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        d1.w_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    r2.p_2.B(materialized, composer, f4.g_2.d)
                    s1_2.r(0, contents, composer, true)
                } else {
                    composer.W()
                }
            }
            // Forwards like kind 1, but not in captured order: style is passed fourth, after D(1),
            // modifier and colors.
            5 -> {
                val style = first as fa_2
                val modifier = second as g3.r_2
                val colors = third as n9_2
                val composer = p1 as r2.l
                p2 as Int
                da_2.j(r2.p_2.D(1), modifier, colors, style, composer)
            }
            // The button is enabled only while disabled.value is false, and a value that is not a
            // Boolean throws on the cast; its handler is rebuilt when g reports loading changed or
            // i reports viewModel changed.
            6 -> {
                val loading = first as r2.v0
                val viewModel = second as rf.t_2
                val disabled = third as r2.v0
                val composer = p1 as r2.o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // h0_2.z pairs the modifier chain with the string
                    // "signin_federation_button_continue"; the chain is k2.f with 1.0f, then
                    // j1.e_2.J with zeros in the first three places and lb.g_2.i in the fourth.
                    val buttonModifier = h0_2.z(
                        j1.e_2.J(k2.f(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, lb.g_2.i, 7),
                        "signin_federation_button_continue",
                    )
                    val enabled = !(disabled.value as Boolean)
                    val clickChanged = composer.g(loading) or composer.i(viewModel)
                    var onClick = composer.Q()
                    if (clickChanged || onClick === empty) {
                        onClick = kg.b_2(viewModel, disabled, loading, 10)
                        composer.n0(onClick)
                    }
                    n2.t_2.d(
                        onClick as () -> Unit, buttonModifier, enabled, null, null, null, null, null, null,
                        nf.a_2.f, composer, 805306368, 504,
                    )
                } else {
                    composer.W()
                }
            }
            // Passes the captured content and onBack straight through with D(49), while kind 8
            // wraps both first and passes the literal 48.
            7 -> {
                val title = first as String
                val content = second as z2.c
                val onBack = third as () -> Unit
                val composer = p1 as r2.l
                p2 as Int
                g0_2.d(title, content, onBack, composer, r2.p_2.D(49))
            }
            8 -> {
                val title = first as String
                val onBack = second as () -> Unit
                val content = third as (Any?, Any?) -> Any?
                val composer = p1 as r2.o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Wraps content in d3.a_2 with 17 and registers it with z2.d_2.d under a fixed
                    // key on every pass; only the back handler is kept in a slot, rebuilt through
                    // j9.e_2 with 6 when g reports onBack changed.
                    val composable = z2.d_2.d(1653066661, d3.a_2(17, content), composer)
                    val backChanged = composer.g(onBack)
                    var onClick = composer.Q()
                    if (backChanged || onClick === empty) {
                        onClick = j9.e_2(6, onBack)
                        composer.n0(onClick)
                    }
                    g0_2.d(title, composable, onClick as () -> Unit, composer, 48)
                } else {
                    composer.W()
                }
            }
            // Kinds 9 through 14, 16, 17 and 20 forward the three captured values in order with
            // the composer and a flags value from r2.p_2.D; only the callee and the constant given
            // to D differ.
            9 -> {
                val owner = first as e0_2
                val onResult = second as (Any?) -> Unit
                val onDismiss = third as () -> Unit
                val composer = p1 as r2.l
                p2 as Int
                o2.g_2.c(owner, onResult, onDismiss, composer, r2.p_2.D(1))
            }
            10 -> {
                val modifier = first as g3.r_2
                val onSelect = second as (Any?) -> Unit
                val onDismiss = third as () -> Unit
                val composer = p1 as r2.l
                p2 as Int
                pg.m_2.c(modifier, onSelect, onDismiss, composer, r2.p_2.D(1))
            }
            11 -> {
                val view = first as ACMAWebView
                val url = second as String
                val viewModel = third as CloudWatchDashboardViewModel
                val composer = p1 as r2.l
                p2 as Int
                pg.m_2.e(view, url, viewModel, composer, r2.p_2.D(1))
            }
            // The only forwarding kind here that passes 433 through D; most others pass 1.
            12 -> {
                val item = first as qg.a_2
                val state = second as r2.v0
                val onChange = third as (Any?) -> Unit
                val composer = p1 as r2.l
                p2 as Int
                pg.m_2.a(item, state, onChange, composer, r2.p_2.D(433))
            }
            13 -> {
                val modifier = first as g3.r_2
                val item = second as qg.h_2
                val onChange = third as (Any?) -> Unit
                val composer = p1 as r2.l
                p2 as Int
                pg.m_2.p(modifier, item, onChange, composer, r2.p_2.D(1))
            }
            // Kinds 14, 16 and 20 all pass 385 through D.
            14 -> {
                val controller = first as o7.k_2
                val painter = second as d3.c
                val content = third as z2.c
                val composer = p1 as r2.l
                p2 as Int
                rc.a(controller, painter, content, composer, r2.p_2.D(385))
            }
            // Emits no UI: p1 must be a Float and p2 is only checked to be a Float; offset,
            // selectedLambda and controller go into an x1_2 with null, which qt.a0_2.B receives
            // with coroutineScope, two nulls and 3.
            15 -> {
                val coroutineScope = first as qt.x_2
                val selectedLambda = second as e1_2
                val controller = third as o7.k_2
                val offset = p1 as Float
                p2 as Float
                qt.a0_2.B(coroutineScope, null, null, x1_2(offset, selectedLambda, controller, null), 3)
            }
            16 -> {
                val modifier = first as g3.r_2
                val state = second as d2.u1_2
                val content = third as z2.c
                val composer = p1 as r2.l
                p2 as Int
                s1.w_2.i(modifier, state, content, composer, r2.p_2.D(385))
            }
            17 -> {
                val title = first as String
                val content = second as (Any?, Any?, Any?) -> Unit
                val subtitle = third as String
                val composer = p1 as r2.l
                p2 as Int
                sa.b_2.b(title, content, subtitle, composer, r2.p_2.D(1))
            }
            // The button is enabled only when gt.q_2.M reports false for feedbackState.b; the two
            // actions are merged into one SequentialActionLambda with 1, rebuilt when g reports
            // either action changed, and the shape comes from r1.f_2.a with za.e_2.h.
            18 -> {
                val feedbackState = first as FeedbackState
                val firstAction = second as () -> Unit
                val secondAction = third as () -> Unit
                val composer = p1 as r2.o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val hasText = !gt.q_2.M(feedbackState.b)
                    val shape = r1.f_2.a(za.e_2.h)
                    val buttonModifier = k2.h(baseModifier, za.e_2.x)
                    val clickChanged = composer.g(firstAction) or composer.g(secondAction)
                    var onClick = composer.Q()
                    if (clickChanged || onClick === empty) {
                        onClick = SequentialActionLambda(firstAction, secondAction, 1)
                        composer.n0(onClick)
                    }
                    n2.t_2.d(
                        onClick as () -> Unit, buttonModifier, hasText, shape, null, null, null, null, null,
                        sa.i_2.e, composer, 805306416, 496,
                    )
                } else {
                    composer.W()
                }
            }
            // When T allows, la_2.a receives the three captured values with every optional
            // argument null; otherwise W is called.
            19 -> {
                val model = first as gq.m_2
                val data = second as gq.d_2
                val options = third as gq.i_2
                val composer = p1 as r2.o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    la_2.a(
                        model, data, options, null, null, null, null, null, null, null, null, null, null, null,
                        null, composer, 0, 32760,
                    )
                } else {
                    composer.W()
                }
            }
            20 -> {
                val title = first as String
                val subtitle = second as String
                val content = third as z2.c
                val composer = p1 as r2.l
                p2 as Int
                o0_2.a(title, subtitle, content, composer, r2.p_2.D(385))
            }
            // When T allows, tg.y_2.a receives the three captured values followed by null and 0;
            // otherwise W is called.
            21 -> {
                val otherVote = first as String
                val selectedVote = second as String
                val onCancel = third as () -> Unit
                val composer = p1 as r2.o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    tg.y_2.a(otherVote, selectedVote, onCancel, null, composer, 0)
                } else {
                    composer.W()
                }
            }
            // The onSized handler is created from sizeState only on the first pass and is not
            // compared again, so it stays bound to the first sizeState it saw; d4.z_2.o attaches
            // it to the captured modifier before the box is built.
            22 -> {
                val modifier = first as g3.r_2
                val sizeState = second as r2.v0
                val content = third as z2.c
                val composer = p1 as r2.o_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    var onSized = composer.Q()
                    if (onSized === empty) {
                        onSized = s1.o_2(6, sizeState)
                        composer.n0(onSized)
                    }
                    val sizedModifier = d4.z_2.o(modifier, onSized as (Any?) -> Unit)
                    // The box policy comes from g3.c.a with true, whereas the boxes in kind 2 pass
                    // false; after the node setters, content is run through s1_2.r with 0 and
                    // true.
                    val boxPolicy = j1.q_2.d(g3.c.a, true)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = g3.a_2.c(sizedModifier, composer)
                    val nodeFactory = f4.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    r2.p_2.B(boxPolicy, composer, f4.g_2.f)
                    r2.p_2.B(locals, composer, f4.g_2.e)
                    // Uses the same v-then-y pair as the outer row of kind 0, rather than the
                    // conditional key-hash write of kinds 2 and 4.
                    r2.p_2.v(composer, keyHash, f4.g_2.g)
                    r2.p_2.y(composer, f4.g_2.h)
                    r2.p_2.B(materialized, composer, f4.g_2.d)
                    s1_2.r(0, content, composer, true)
                } else {
                    composer.W()
                }
            }
            else -> {
                // Also reached by any kind above 22 or below 0: p1 must be a vh.g_2 and p2 is only
                // checked to be a Boolean; ah.g_2 is built from the selected item, screen and
                // resource with null and 24, then passed with vt.l.a and 2 to qt.a0_2.B.
                val lifecycleScope = first as androidx.lifecycle.z_2
                val screen = second as DashboardHomeScreen
                val resource = third as RecentResource
                val selectedItem = p1 as vh.g_2
                p2 as Boolean
                qt.a0_2.B(lifecycleScope, vt.l.a, null, ah.g_2(selectedItem, screen, resource, null, 24), 2)
            }
        }

        // Reached after every branch, so each kind returns Unit, including kind 15 and the last
        // branch, where the value of qt.a0_2.B is dropped.
        return Unit
    }
}
