/*
 * Holds up to eight captured values in untyped slots and, when invoked with a composer and
 * changedArg, runs one of several composable bodies chosen by kind. Each secondary constructor
 * fixes kind and may store its arguments in a slot order that differs from its parameter order.
 * The matching invoke branch casts the slots back in the order its target expects, so a
 * constructor and its branch must be edited together. Kinds 0, 2 and 4 forward to outside
 * functions and return Unit, and kind 1 returns its callee's result. Kind 3 builds a column of
 * rows inline, and every other kind wraps content from b1_2 in n2.t_2.e.
 */
package app.notifications.ui

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueriesSelectionScreenKt
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen
import com.amazon.aws.console.mobile.webview.ACMAWebView

import j1.h2
import j1.k2
import app.composable.ab_2
import app.composable.bb_2
import app.composable.j7_2
import app.composable.j9_2
import app.composable.s3_2

/** Composable callback whose body is chosen by [kind]; the captured values are held in order. */
class ConfigurationsCenterComposeLambda(
    val first   : Any?,
    val second  : Any?,
    val third   : Any?,
    val fourth  : Any?,
    val fifth   : Any?,
    val sixth   : Any?,
    val seventh : Any?,
    val eighth  : Any?,
    mask        : Int,
    val kind    : Int
) : xs.p_2 {

    /**
     * Stores url in second and client in third, the reverse of the parameter order, and sets kind
     * 4; branch 4 reads third before second, so pg.m_2.d receives webView, client, url, then the
     * rest.
     */
    constructor(
        webView    : ACMAWebView,
        client     : pg.g_2,
        url        : String,
        loading    : r2.v0,
        title      : String,
        reloader   : kg.b_2,
        onLoaded   : xs.l,
        onNavigate : xs.l,
        mask       : Int
    ) : this(webView, url, client, loading, title, reloader, onLoaded, onNavigate, mask, 4)

    /**
     * Slots become modifier, queryState, onQueryChange, firstState, secondState, thirdState,
     * onDismiss, content; branch 1 reads first, second, third, eighth, seventh, fourth, fifth,
     * sixth, which restores this parameter order for QueriesSelectionScreenKt.d.
     */
    constructor(
        modifier      : g3.r_2,
        queryState    : r2.v0,
        onQueryChange : xs.l,
        content       : xs.p_2,
        onDismiss     : xs.a_2,
        firstState    : r2.v0,
        secondState   : r2.v0,
        thirdState    : r2.v0
    ) : this(modifier, queryState, onQueryChange, firstState, secondState, thirdState, onDismiss, content, 0, 1)

    /**
     * Stores the arguments in parameter order with kind 3, matching the casts at the top of branch
     * 3.
     */
    constructor(
        model          : rf.t_2,
        showDetails    : r2.v0,
        detailsState   : r2.v0,
        expanded       : r2.v0,
        expandedTarget : r2.v0,
        reference      : kotlin.jvm.internal.x_2,
        dialogState    : r2.v0,
        selectionState : r2.v0
    ) : this(model, showDetails, detailsState, expanded, expandedTarget, reference, dialogState, selectionState, 0, 3)

    /**
     * onBack goes to seventh and every later argument moves up one slot, so onEvent lands in first
     * and thirdState in eighth; kind 5 reaches the else branch, which reverses this mapping.
     */
    constructor(
        onBack     : xs.a_2,
        onEvent    : xs.l,
        page       : pg.p_2,
        pageState  : r2.v0,
        info       : pg.i_2,
        firstState : r2.v0,
        secondState: r2.v0,
        thirdState : r2.v0
    ) : this(onEvent, page, pageState, info, firstState, secondState, onBack, thirdState, 0, 5)

    /**
     * Every branch casts slots to fixed types, so a slot holding another type fails with
     * ClassCastException when invoke runs, not when the object is built.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0   -> {
                // Passes the value of r2.p_2.D(1) instead of changedArg, so the caller's changed
                // value is not forwarded; branch 2 does the same.
                d1_2.b(
                    first as wk.p_2,
                    second as String,
                    third as tt.i_2,
                    fourth as se.k_2,
                    fifth as ConfigurationsCenterScreen,
                    sixth as sb.c0,
                    seventh as xs.a_2,
                    eighth as xs.p_2,
                    composerArg as r2.l,
                    r2.p_2.D(1)
                )
                return Unit
            }
            // The only branch that forwards changedArg as given and returns the callee's result
            // instead of Unit.
            1   -> return QueriesSelectionScreenKt.d(
                first as g3.r_2,
                second as r2.v0,
                third as xs.l,
                eighth as xs.p_2,
                seventh as xs.a_2,
                fourth as r2.v0,
                fifth as r2.v0,
                sixth as r2.v0,
                composerArg as r2.l,
                changedArg as Int
            )
            2   -> {
                n2.n1_2.a(
                    first as Long?,
                    second as xs.l,
                    third as o2.t_2,
                    fourth as dt.f_2,
                    fifth as n2.w1_2,
                    sixth as j7_2,
                    seventh as n2.p1_2,
                    eighth as l3.y_2,
                    composerArg as r2.l,
                    r2.p_2.D(1)
                )
                return Unit
            }
            3   -> {
                val model = first as rf.t_2
                val showDetails = second as r2.v0
                val detailsState = third as r2.v0
                val expanded = fourth as r2.v0
                val expandedTarget = fifth as r2.v0
                val reference = sixth as kotlin.jvm.internal.x_2
                val dialogState = seventh as r2.v0
                val selectionState = eighth as r2.v0
                val changed = changedArg as Int
                val composer = composerArg as r2.o_2
                // The check gets the low bit of changed and whether its low two bits differ from
                // 2: changed = 2 gives (0, false) and changed = 3 gives (1, true). When it returns
                // false, only composer.W() runs.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val modifierCompanion = g3.o_2.b
                    val rootModifier = j1.e_2.H(
                        d1.p_2.v(k2.d(modifierCompanion, 1.0f), d1.p_2.u(0, composer, 1), true),
                        lb.g_2.j, 0.0f, 2
                    )
                    val columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnModifier = g3.a_2.c(rootModifier, composer)
                    val nodeFactory = f4.g_2.b
                    // Each layout node follows one sequence: compute a policy, a hash from
                    // composer.T, locals from m() and a modifier; call g0; call l(nodeFactory)
                    // when composer.S is true, otherwise q0; then apply policy, locals, hash and
                    // modifier through the f4.g_2 setters. The node stays open until its matching
                    // q(true).
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = f4.g_2.f
                    r2.p_2.B(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = f4.g_2.e
                    r2.p_2.B(columnLocals, composer, setLocals)
                    val setHash = f4.g_2.g
                    r2.p_2.v(composer, columnHash, setHash)
                    val applyHash = f4.g_2.h
                    r2.p_2.y(composer, applyHash)
                    val setModifier = f4.g_2.d
                    r2.p_2.B(columnModifier, composer, setModifier)

                    val fillWidth = k2.f(modifierCompanion, 1.0f)
                    val smallSpacing = lb.g_2.g
                    val headerModifier = j1.e_2.J(fillWidth, 0.0f, smallSpacing, 0.0f, 0.0f, 13)
                    val start = j1.k_2.a
                    val rowPolicy = j1.d2_2.a(start, g3.c.V, composer, 0)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowModifier = g3.a_2.c(headerModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    r2.p_2.B(rowPolicy, composer, setMeasurePolicy)
                    r2.p_2.B(rowLocals, composer, setLocals)
                    // Unlike the root node, which calls v and then y, this row applies setHash and
                    // applyHash in a single d1.w_2.x call.
                    d1.w_2.x(rowHash, composer, setHash, composer, applyHash)
                    r2.p_2.B(rowModifier, composer, setModifier)
                    val rowScope = h2.a
                    j1.e_2.h(rowScope.c(modifierCompanion, 1.0f, true), composer)
                    val modelChanged = composer.i(model)
                    var onClick = composer.Q()
                    val empty = r2.k_2.a
                    // onClick is rebuilt from model and stored with n0 when composer.i(model) is
                    // true or when the value from Q() is the same object as r2.k_2.a; otherwise
                    // the stored callback is reused.
                    if (modelChanged || onClick === empty) {
                        onClick = nf.g_2(model, 0)
                        composer.n0(onClick)
                    }
                    n2.t_2.k(onClick as xs.a_2, null, false, null, null, nf.a_2.b, composer, 1572864, 62)
                    // Closes the header row only; the root column stays open until the last
                    // q(true) in this branch.
                    composer.q(true)

                    // The cast throws if showDetails holds anything but a Boolean. Both branches
                    // open a group with c0 and close it with q(false), each under its own key.
                    if (showDetails.value as Boolean) {
                        composer.c0(-1306028500)
                        val title = fm.h1_2.b(composer, 2132017605)
                        val typography = bb_2.a
                        val titleStyle = (composer.k(typography) as ab_2).h
                        val boldWeight = u4.a0_2.V
                        val colors = n2.h1_2.a
                        j9_2.b(title, null, (composer.k(colors) as n2.g1_2).q, 0L, null, boldWeight, null, 0L, null, 0L, 0,
                            false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                        j1.e_2.h(k2.h(modifierCompanion, smallSpacing), composer)
                        // Two groups nest here and close in reverse order: the inner one closes
                        // after the bold text and the outer one after the period, just before l()
                        // yields description.
                        composer.c0(1758997658)
                        val builder = q4.d_2()
                        builder.c(fm.h1_2.b(composer, 2132017604))
                        builder.c(" ")
                        composer.c0(1759002839)
                        val styleIndex = builder.j(q4.i0_2(0L, 0L, boldWeight, null, null, null, null, 0L, null, null, null,
                            0L, null, null, 65531))
                        // The description is built as text, a space, bold text inside the style
                        // pushed by j, then a period; finally makes sure g(styleIndex) runs even
                        // if the lookup throws.
                        try {
                            builder.c(fm.h1_2.b(composer, 2132017603))
                        } finally {
                            builder.g(styleIndex)
                        }
                        composer.q(false)
                        builder.c(".")
                        val description = builder.l()
                        composer.q(false)
                        val bodyStyle = (composer.k(typography) as ab_2).k
                        j9_2.c(description, null, (composer.k(colors) as n2.g1_2).f, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, bodyStyle, composer, 0, 0, 262138)
                        val mediumSpacing = lb.g_2.i
                        j1.e_2.h(k2.h(modifierCompanion, mediumSpacing), composer)
                        fm.k1_2.a(z2.d_2.d(-1975496094, kb.o0_2(27, model, detailsState), composer), composer, 6)

                        // The divider row places a separator text between two n2.t_2.j elements
                        // that use the same rowScope.c modifier. It is closed by q(true) before
                        // the section title.
                        val dividerModifier = j1.e_2.H(k2.f(modifierCompanion, 1.0f), 0.0f, mediumSpacing, 1)
                        val dividerRowPolicy = j1.d2_2.a(start, g3.c.W, composer, 48)
                        val dividerRowHash = composer.T.hashCode()
                        val dividerRowLocals = composer.m()
                        val dividerRowModifier = g3.a_2.c(dividerModifier, composer)
                        composer.g0()
                        if (composer.S) {
                            composer.l(nodeFactory)
                        } else {
                            composer.q0()
                        }
                        r2.p_2.B(dividerRowPolicy, composer, setMeasurePolicy)
                        r2.p_2.B(dividerRowLocals, composer, setLocals)
                        d1.w_2.x(dividerRowHash, composer, setHash, composer, applyHash)
                        r2.p_2.B(dividerRowModifier, composer, setModifier)
                        n2.t_2.j(0.0f, 0, 6, 0L, rowScope.c(modifierCompanion, 1.0f, true), composer)
                        val separatorText = fm.h1_2.b(composer, 2132018078)
                        val separatorStyle = (composer.k(typography) as ab_2).i
                        j9_2.b(separatorText, j1.e_2.H(modifierCompanion, smallSpacing, 0.0f, 2), 0L, 0L, null, null, null,
                            0L, null, 0L, 0, false, 0, 0, separatorStyle, composer, 0, 0, 131068)
                        n2.t_2.j(0.0f, 0, 6, 0L, rowScope.c(modifierCompanion, 1.0f, true), composer)
                        composer.q(true)

                        val sectionTitle = fm.h1_2.b(composer, 2132017602)
                        val sectionStyle = (composer.k(typography) as ab_2).h
                        j9_2.b(sectionTitle, null, (composer.k(colors) as n2.g1_2).q, 0L, null, boldWeight, null, 0L, null,
                            0L, 0, false, 0, 0, sectionStyle, composer, 1572864, 0, 131002)
                        j1.e_2.h(k2.h(modifierCompanion, smallSpacing), composer)
                        nf.a_2.c(model, composer, 0)
                        composer.q(false)
                    } else {
                        composer.c0(-1303379023)
                        composer.q(false)
                    }

                    val switchModifier = j1.e_2.H(k2.f(modifierCompanion, 1.0f), 0.0f, lb.g_2.i, 1)
                    val isExpanded = expanded.value as Boolean
                    // onToggle has no key check, unlike onClick: it is created only when Q()
                    // yields r2.k_2.a, so later passes reuse the first b_2. That b_2 is built from
                    // the expandedTarget and expanded holders, not from isExpanded.
                    var onToggle = composer.Q()
                    if (onToggle === empty) {
                        onToggle = com.amazon.aws.console.mobile.multiplatform.lib.utils.b_2(expandedTarget, expanded, 2)
                        composer.n0(onToggle)
                    }
                    // isExpanded is read from expanded on each pass, and the content built by n1_2
                    // captures all seven values from this branch except nothing else.
                    s3_2.a(isExpanded, onToggle as xs.l, switchModifier,
                        z2.d_2.d(-987122085,
                            com.amazon.aws.console.mobile.multiplatform.lib.q.ui.n1_2(reference, showDetails,
                                expandedTarget, expanded, dialogState, selectionState, model), composer),
                        composer, 3120, 0)
                    fm.k1_2.a(z2.d_2.d(-440612387, lf.n_2(dialogState, model, selectionState, 6), composer), composer, 6)
                    // Closes the root column, matching the first g0 in this branch.
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            4   -> {
                // Reads third before second, which undoes the swap made by the webView
                // constructor.
                pg.m_2.d(
                    first as ACMAWebView,
                    third as pg.g_2,
                    second as String,
                    fourth as r2.v0,
                    fifth as String,
                    sixth as kg.b_2,
                    seventh as xs.l,
                    eighth as xs.l,
                    composerArg as r2.l,
                    r2.p_2.D(1572865)
                )
                return Unit
            }
            else -> {
                // Reads the slots with the onBack constructor's layout. Any kind outside 0 to 4
                // lands here, so a kind passed to the primary constructor outside that range is
                // read with this layout too.
                val onBack = seventh as xs.a_2
                val onEvent = first as xs.l
                val page = second as pg.p_2
                val pageState = third as r2.v0
                val info = fourth as pg.i_2
                val firstState = fifth as r2.v0
                val secondState = sixth as r2.v0
                val thirdState = eighth as r2.v0
                val changed = changedArg as Int
                val composer = composerArg as r2.o_2
                // Uses the same gate as branch 3. When it passes, n2.t_2.e gets a color from
                // n2.t_2.w built on the D entry of the n2.h1_2.a lookup, and content from b1_2
                // with all eight captured values.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    n2.t_2.e(k2.d(g3.o_2.b, 1.0f), null,
                        n2.t_2.w((composer.k(n2.h1_2.a) as n2.g1_2).D, 0L, composer, 14), null, null,
                        z2.d_2.d(-1195675503,
                            com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.b1_2(onBack, onEvent,
                                page, pageState, info, firstState, secondState, thirdState), composer),
                        composer, 196614, 26)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
