/*
 * Runs one of several UI bodies from a single class. The constructors store three values and an
 * int selector. invoke casts those values and its own two arguments to the types the selected
 * target needs, then calls it. Selectors 0 to 20 and 25 call functions outside this class, and the
 * private functions below build the rest: identity text and button, a tab row, a multi-select
 * toggle, a dropdown, a bordered box, a colour wrapper and a scroll step. Each private body that
 * takes a composer first passes the low bits of its int to composerImpl.T and calls W instead when
 * T returns false; lambdas it hands on are taken from Q, and are rebuilt and stored with n0 when a
 * changed check is true or Q returns r2.k_2.a.
 */
package app.notifications.ui

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewComponent
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen
import app.ui.components.v4_2
import app.ui.components.w4_2
import app.ui.components.x4_2
import app.altano.g3_2
import app.altano.i3_2
import app.util.ya_2
import j1.k2
import j1.u2_2
import kotlin.jvm.internal.Ref
import app.composable.j9_2
import app.composable.ra_2
import r2.o2_2
import r2.p2_2

/**
 * Several composable lambdas sharing one class; [otherandroidoptarg6] selects the body that runs.
 */
class ScreenContentLambda2(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val otherandroidoptarg6: Int
) : xs.p_2 {

    // Always selects the action buttons body; the int argument is not used.
    constructor(secondArg: xs.a_2, firstArg: xs.a_2, thirdArg: g3.r_2, ignored: Int) :
        this(firstArg as Any?, secondArg, thirdArg, 25)

    /**
     * Puts the arguments back into primary order; the RowModel parameter type only steers overload
     * choice at the call site, and the trailing int becomes the selector unchanged.
     */
    constructor(thirdArg: g3.r_2, firstArg: app.list.RowModel, secondArg: Any?, otherandroidoptarg6: Int) :
        this(firstArg, secondArg, thirdArg, otherandroidoptarg6)

    /**
     * Here the third parameter, typed xs.a_2, is stored as secondArg while the second parameter
     * becomes thirdArg; the int is kept as the selector.
     */
    constructor(firstArg: Any?, thirdArg: Any?, secondArg: xs.a_2, otherandroidoptarg6: Int) :
        this(firstArg, secondArg, thirdArg, otherandroidoptarg6)

    /**
     * The leading int is dropped; the second int is the selector, and the three values follow in
     * primary order.
     */
    constructor(ignored: Int, otherandroidoptarg6: Int, firstArg: Any?, secondArg: Any?, thirdArg: Any?) :
        this(firstArg, secondArg, thirdArg, otherandroidoptarg6)

    /**
     * Every branch casts the stored values and optarg1/optarg2 to its target's parameter types, so
     * a selector paired with values of other types fails with ClassCastException before the target
     * runs.
     */
    override fun invoke(optarg1: Any?, optarg2: Any?): Any {
        return when (otherandroidoptarg6) {
            // Selectors 0, 20 and 25 ignore optarg2, pass r2.p_2.D(1) in its place and return Unit
            // explicitly; the other branches return whatever their target returns.
            0 -> {
                (firstArg as ConfigurationsCenterScreen).Content(secondArg as xs.a_2, thirdArg as g3.r_2, optarg1 as r2.l, r2.p_2.D(1))
                Unit
            }
            // Selectors 1 to 19 forward optarg1 and optarg2 unchanged as the last two arguments.
            1 -> com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsTotalContent(firstArg as List<*>, secondArg as Double, thirdArg as String, optarg1 as r2.l, optarg2 as Int)
            2 -> com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsHeaderContent(firstArg as xs.p_2, secondArg as String, thirdArg as String, optarg1 as r2.l, optarg2 as Int)
            3 -> com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.QueryGeneratorSheetContent(firstArg as xs.p_2, secondArg as r2.u0_2, thirdArg as s3.b_2, optarg1 as r2.l, optarg2 as Int)
            4 -> com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.QueryGeneratorInputContent(firstArg as xs.p_2, secondArg as xs.l, thirdArg as String, optarg1 as r2.l, optarg2 as Int)
            5 -> com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.LogEventsContent(firstArg as LogEventsViewModel, secondArg as o2_2, thirdArg as r2.v0, optarg1 as r2.l, optarg2 as Int)
            6 -> com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsContent(firstArg as LogsInsightsViewModel, secondArg as o2_2, thirdArg as r2.v0, optarg1 as r2.l, optarg2 as Int)
            7 -> com.amazon.aws.console.mobile.multiplatform.lib.components.ui.CardHealthContent(firstArg as CardHealthComponent, secondArg as xs.p_2, thirdArg as xs.q_2, optarg1 as r2.l, optarg2 as Int)
            8 -> com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ButtonContent(firstArg as ButtonComponent, secondArg as miroza.ext.ActionHandler, thirdArg as g3.r_2, optarg1 as r2.l, optarg2 as Int)
            9 -> com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowContent(firstArg as app.list.RowModel, secondArg as com.amazon.aws.miroza.MirozaContext, thirdArg as g3.r_2, optarg1 as r2.l, optarg2 as Int)
            10 -> com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TabBarContent(firstArg as TabBarComponent, secondArg as o1.c, thirdArg as miroza.ext.ActionHandler, optarg1 as r2.l, optarg2 as Int)
            // Several targets take the stored values in an order other than firstArg, secondArg,
            // thirdArg, as here with thirdArg first; the casts depend on which slot holds which
            // type, so constructors and branches must agree.
            11 -> com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TableContent(thirdArg as g3.r_2, firstArg as TableComponent, secondArg as miroza.ext.ActionHandler, optarg1 as r2.l, optarg2 as Int)
            12 -> com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TextViewContent(firstArg as TextViewComponent, secondArg as miroza.ext.ActionHandler, thirdArg as r2.v0, optarg1 as r2.l, optarg2 as Int)
            13 -> com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TooltipContent(firstArg as Ref.ObjectRef<*>, thirdArg as ra_2, secondArg as xs.a_2, optarg1 as r2.l, optarg2 as Int)
            14 -> com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBodyContent(firstArg as CostExplorerViewModel, thirdArg as xs.l, secondArg as xs.a_2, optarg1 as r2.l, optarg2 as Int)
            // secondArg is passed uncast, so any value, null included, is accepted in that
            // position.
            15 -> com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseContent(firstArg as xs.l, secondArg, thirdArg as String, optarg1 as r2.l, optarg2 as Int)
            16 -> com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionPickerHeaderContent(firstArg as r2.v0, secondArg as r2.v0, thirdArg as ACMAColors.ExtendedColorScheme, optarg1 as r2.l, optarg2 as Int)
            17 -> com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionPickerSearchContent(firstArg as ACMAColors.ExtendedColorScheme, secondArg as r2.v0, thirdArg as String, optarg1 as r2.l, optarg2 as Int)
            18 -> com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionPickerListContent(firstArg as xs.l, secondArg as List<*>, thirdArg as r2.v0, optarg1 as r2.l, optarg2 as Int)
            19 -> com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlertDialogButtonsContent(firstArg as List<*>, thirdArg as xs.p_2, secondArg as xs.a_2, optarg1 as r2.l, optarg2 as Int)
            20 -> {
                ya_2.c(firstArg as dh.z_2, secondArg as qa.g0_2, thirdArg as ag.d_2, optarg1 as r2.l, r2.p_2.D(1))
                Unit
            }
            // Selectors 21 to 24 and 26 to 28, plus the else branch, call the private functions
            // below.
            21 -> provideContentColor(firstArg as r2.v0, secondArg as j1.u1_2, thirdArg as z2.c, optarg1 as r2.l, optarg2 as Int)
            22 -> borderBox(firstArg as r2.v0, secondArg as j1.u1_2, thirdArg as xs.p_2?, optarg1 as r2.l, optarg2 as Int)
            // Selector 23 is the only one whose call arguments are two Floats rather than a
            // composer and an int.
            23 -> other(firstArg as Ref.FloatRef, secondArg as i3_2, thirdArg as g3_2, optarg1 as Float, optarg2 as Float)
            24 -> other(firstArg as DropdownComponent, secondArg as Ref.ObjectRef<*>, thirdArg as g3.r_2, optarg1 as r2.l, optarg2 as Int)
            25 -> {
                // The first two stored values are swapped back here: secondArg goes first,
                // matching the parameter order of the four-argument constructor that sets selector
                // 25.
                app.ui.components2.ActionButtons.Content(secondArg as xs.a_2, firstArg as xs.a_2, thirdArg as g3.r_2, optarg1 as r2.l, r2.p_2.D(1))
                Unit
            }
            26 -> other(firstArg as r2.v0, secondArg as MultiSelectableComponent, thirdArg as miroza.ext.ActionHandler, optarg1 as r2.l, optarg2 as Int)
            27 -> other(firstArg as TabBarComponent, secondArg as wk.p_2, thirdArg as qt.x_2, optarg1 as r2.l, optarg2 as Int)
            28 -> other(firstArg as app.signin3.IdentityViewModel, secondArg as Identity, thirdArg as app.signin3.IdentityItem, optarg1 as r2.l, optarg2 as Int)
            else -> {
                // Any selector outside 0 to 28 lands here, so an unknown value does not throw by
                // itself but then needs an Identity and two Strings.
                other(firstArg as Identity, secondArg as String, thirdArg as String, optarg1 as r2.l, optarg2 as Int)
            }
        }
    }

    /**
     * Chooses one line of text for an identity and passes it to j9_2.b with all other arguments
     * fixed.
     */
    private fun other(identity: Identity, strt: String, str: String, composer: r2.l, i: Int) {
        val composerImpl = composer as r2.o_2
        // T receives bit 0 of i and whether the low two bits differ from binary 10: i = 2 gives
        // T(0, false), i = 3 gives T(1, true), i = 0 gives T(0, true). The same test guards every
        // composer body below.
        if (composerImpl.T(i and 1, (i and 3) != 2)) {
            var formatted: String? = null
            // With no deviceIdentityArn, formatted stays null; each branch calls c0 with its own
            // constant and then q(false), so both paths make the same pair of calls.
            if (identity.deviceIdentityArn == null) {
                composerImpl.c0(1976804878)
                composerImpl.q(false)
            } else {
                composerImpl.c0(1976804879)
                // The text comes from gt.x_2.q given the string resource read through fm.h1_2.b,
                // the literal "%%" and str, so str contributes only when an ARN is present.
                formatted = gt.x_2.q(fm.h1_2.b(composerImpl, 2132017680), "%%", str)
                composerImpl.q(false)
            }
            // Example: an Identity with a null deviceIdentityArn and strt "Default" sends
            // "Default" to j9_2.b.
            j9_2.b(formatted ?: strt, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142)
        } else {
            composerImpl.W()
        }
    }

    /**
     * Builds one button for an identity: the click lambda captures the view model, identity and
     * item, and n2.t_2.u receives it with the shared IdentityComposables.buttonContent.
     */
    private fun other(strt: app.signin3.IdentityViewModel, identity: Identity, item: app.signin3.IdentityItem, composer: r2.l, i: Int) {
        val composerImpl = composer as r2.o_2
        if (composerImpl.T(i and 1, (i and 3) != 2)) {
            // changed is the OR of composerImpl.i over the three inputs; when it is false and Q
            // returns anything but r2.k_2.a, the lambda from Q is reused, otherwise a new
            // IdentityActionLambda is built and passed to n0.
            val changed = composerImpl.i(strt) or composerImpl.i(identity) or composerImpl.i(item)
            var onClick = composerImpl.Q()
            if (changed || onClick === r2.k_2.a) {
                onClick = app.compose.IdentityActionLambda(strt, identity, item)
                composerImpl.n0(onClick)
            }
            n2.t_2.u(onClick as xs.a_2, null, false, null, null, null, null, null, app.compose.IdentityComposables.buttonContent, composerImpl, 805306368, 510)
        } else {
            composerImpl.W()
        }
    }

    /**
     * Emits one e2.i3_2.a per key of component.tabs, in the map's iteration order, with the key as
     * title text; the forEachIndexed index drives both the selection test and the value captured
     * by ScreenActionLambda.
     */
    private fun other(component: TabBarComponent, pagerState: wk.p_2, scope: qt.x_2, composer: r2.l, i: Int) {
        val composerImpl = composer as r2.o_2
        if (composerImpl.T(i and 1, (i and 3) != 2)) {
            component.tabs.keys.forEachIndexed { index, key ->
                val tabTitle = key as String
                // Example: keys A, B, C with pagerState.i() returning 1 marks only B as selected.
                val selected = pagerState.i() == index
                val selectedColor = app.ui.theme.ThemeColors.selectedTab
                val unselectedColor = app.ui.theme.ThemeColors.unselectedTab
                // The index enters the changed check through e, and Q is read once per iteration,
                // so each tab position keeps its own ScreenActionLambda (selector 1).
                val changed = composerImpl.i(scope) or composerImpl.g(pagerState) or composerImpl.e(index)
                var onClick = composerImpl.Q()
                if (changed || onClick === r2.k_2.a) {
                    onClick = ScreenActionLambda(scope, pagerState, index, 1)
                    composerImpl.n0(onClick)
                }
                // The title text goes through TextContentLambda with selector 14, wrapped by
                // z2.d_2.d with a fixed int.
                e2.i3_2.a(selected, onClick as xs.a_2, null, false, z2.d_2.d(1739995925, app.dispatch2.TextContentLambda(tabTitle, 14), composerImpl), selectedColor, unselectedColor, composerImpl, 113270784, 108)
            }
        } else {
            composerImpl.W()
        }
    }

    /**
     * checked is read from selectedState.value, which must hold a Boolean or the cast throws; the
     * same colorValue, converted through n3.y_2.c, is given twice to e2.e0_2.n.
     */
    private fun other(selectedState: r2.v0, component: MultiSelectableComponent, handler: miroza.ext.ActionHandler, composer: r2.l, i: Int) {
        val composerImpl = composer as r2.o_2
        if (composerImpl.T(i and 1, (i and 3) != 2)) {
            val checked = selectedState.value as Boolean
            val colors = e2.e0_2.n(n3.y_2.c(component.multiSelectValue.colorValue), n3.y_2.c(component.multiSelectValue.colorValue), composerImpl, 0, 28)
            val modifier = k2.z(g3.o_2.b, g3.c.Y, 2)
            val changed = composerImpl.i(component) or composerImpl.g(selectedState) or composerImpl.i(handler)
            var onCheckedChange = composerImpl.Q()
            // MultiSelectToggleLambda (selector 0) captures component, state and handler, and is
            // rebuilt when the i or g checks flag any of them or Q returns r2.k_2.a.
            if (changed || onCheckedChange === r2.k_2.a) {
                onCheckedChange = app.ui.components2.MultiSelectToggleLambda(component, selectedState, handler, 0)
                composerImpl.n0(onCheckedChange)
            }
            // The callback is passed typed as xs.l, with the modifier from k2.z and a fixed false.
            e2.a0_2.a(checked, onCheckedChange as xs.l, modifier, false, colors, composerImpl, 384)
        } else {
            composerImpl.W()
        }
    }

    /**
     * Builds a column with an optional title above a row holding the input text and an icon. A
     * component.style of exactly "NoOutline" picks smaller paddings, a muted title colour, input
     * style g and no border; any other value, null included, gets the bordered variant.
     */
    private fun other(component: DropdownComponent, tagRef: Ref.ObjectRef<*>, modifier: g3.r_2, composer: r2.l, i: Int) {
        val composerImpl = composer as r2.o_2
        if (composerImpl.T(i and 1, (i and 3) != 2)) {
            val columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0)
            val compoundKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val columnModifier = g3.a_2.c(modifier, composerImpl)
            val nodeFactory = f4.g_2.b
            // Node setup runs in a fixed order: g0, then l with nodeFactory when S is true or q0
            // otherwise, then measure policy, local map, key hash and modifier. The row below
            // repeats this order with the same setter values.
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = f4.g_2.f
            r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy)
            val setLocalMap = f4.g_2.e
            r2.p_2.B(localMap, composerImpl, setLocalMap)
            val setCompositeKeyHash = f4.g_2.g
            r2.p_2.v(composerImpl, compoundKeyHash, setCompositeKeyHash)
            val applyCompositeKeyHash = f4.g_2.h
            r2.p_2.y(composerImpl, applyCompositeKeyHash)
            val setModifier = f4.g_2.d
            r2.p_2.B(columnModifier, composerImpl, setModifier)
            val title = component.title
            // A null title skips the title text; only that branch's c0 and q(false) pair runs.
            if (title == null) {
                composerImpl.c0(936093659)
                composerImpl.q(false)
            } else {
                composerImpl.c0(936093660)
                val fullWidth = k2.f(g3.o_2.b, 1.0f)
                // Example: style "NoOutline" gives paddingSmall below the title, any other style
                // paddingMedium; the other values passed to j1.e_2.J are fixed.
                val bottomPadding = if (component.style == "NoOutline") app.ui.theme.Dimensions.paddingSmall else app.ui.theme.Dimensions.paddingMedium
                val titleModifier = j1.e_2.J(fullWidth, app.ui.theme.Dimensions.paddingHorizontal, 0.0f, 0.0f, bottomPadding, 6)
                val titleStyle = (composerImpl.k(x4_2.b) as w4_2).h
                val titleColor: Long
                if (component.style == "NoOutline") {
                    composerImpl.c0(3972896)
                    // Both colour helpers receive the negation of g() on the value read from
                    // e2.c0.a.
                    titleColor = app.ui.theme.ThemeColors.mutedForeground(!(composerImpl.k(e2.c0.a) as e2.b0_2).g())
                    composerImpl.q(false)
                } else {
                    composerImpl.c0(4051202)
                    titleColor = app.ui.theme.ThemeColors.foreground(!(composerImpl.k(e2.c0.a) as e2.b0_2).g())
                    composerImpl.q(false)
                }
                v4_2.b(title, titleModifier, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composerImpl, 0, 3120, 55288)
                composerImpl.q(false)
            }
            val rowPaddingModifier: g3.r_2
            // The NoOutline row gets only paddingSmall and paddingHorizontal; other styles first
            // get a border from d1.p_2.g using borderWidth, the foreground colour and a shape from
            // cornerRadius, then paddingVertical and paddingHorizontal.
            if (component.style == "NoOutline") {
                composerImpl.c0(-1172124214)
                composerImpl.q(false)
                val vertical = app.ui.theme.Dimensions.paddingSmall
                val horizontal = app.ui.theme.Dimensions.paddingHorizontal
                rowPaddingModifier = j1.e_2.I(g3.o_2.b, horizontal, vertical, horizontal, vertical)
            } else {
                composerImpl.c0(-1171692880)
                val bordered = d1.p_2.g(g3.o_2.b, app.ui.theme.Dimensions.borderWidth, app.ui.theme.ThemeColors.foreground(!(composerImpl.k(e2.c0.a) as e2.b0_2).g()),
                    r1.f_2.a(app.ui.theme.Dimensions.cornerRadius))
                val vertical = app.ui.theme.Dimensions.paddingVertical
                val horizontal = app.ui.theme.Dimensions.paddingHorizontal
                rowPaddingModifier = j1.e_2.I(bordered, horizontal, vertical, horizontal, vertical)
                composerImpl.q(false)
            }
            // The row is tagged with tagRef.element cast to String, so the Ref must already hold a
            // String when this runs.
            val rowModifier = g4.h0_2.z(k2.f(rowPaddingModifier, 1.0f), tagRef.element as String)
            val rowPolicy = j1.d2_2.a(j1.k_2.a, g3.c.V, composerImpl, 0)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocalMap = composerImpl.m()
            val materializedRow = g3.a_2.c(rowModifier, composerImpl)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            r2.p_2.B(rowPolicy, composerImpl, setMeasurePolicy)
            r2.p_2.B(rowLocalMap, composerImpl, setLocalMap)
            d1.w_2.x(rowKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash)
            r2.p_2.B(materializedRow, composerImpl, setModifier)
            composerImpl.c0(-1163361874)
            val input = component.input
            val inputStyle: q4.r0_2
            // Input style differs from the title: NoOutline uses g from w4_2, other styles use h,
            // the same h the title always uses.
            if (component.style == "NoOutline") {
                composerImpl.c0(-1433076113)
                inputStyle = (composerImpl.k(x4_2.b) as w4_2).g
                composerImpl.q(false)
            } else {
                composerImpl.c0(-1433012625)
                inputStyle = (composerImpl.k(x4_2.b) as w4_2).h
                composerImpl.q(false)
            }
            val colorSchemeLocal: p2_2 = e2.c0.a
            val inputColor = app.ui.theme.ThemeColors.foreground(!(composerImpl.k(colorSchemeLocal) as e2.b0_2).g())
            val inputModifier = k2.f(g3.o_2.b, 1.0f)
            if (!(6.0f > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero")
            }
            // The input modifier adds j1.k1_2(6.0f, true) and u2_2() after full width; the
            // remaining arguments match the title's fixed ones.
            v4_2.b(input, inputModifier.f(j1.k1_2(6.0f, true)).f(u2_2()), inputColor, 0L, null, null, 0L, null, 0L, 2,
                false, 1, 0, inputStyle, composerImpl, 0, 3120, 55288)
            // The resource read through fm.f1_2.b follows the input and gets the same foreground
            // colour as the input.
            e2.g1_2.a(fm.f1_2.b(2131230968, composerImpl, 0), null, null, app.ui.theme.ThemeColors.foreground(!(composerImpl.k(colorSchemeLocal) as e2.b0_2).g()), composerImpl, 56, 4)
            m.a_2.r(composerImpl, false, true, true)
        } else {
            composerImpl.W()
        }
    }

    /**
     * stri holds a running total. The gap between float and that total passes through
     * scrollState.d and h, then logic.c with logic.k and 1, and the result after g and d is added
     * back. Example: total 10 and float 25 give a gap of 15; if the chain returns 15 the total
     * becomes 25, and a repeat call with 25 starts from a gap of 0.
     */
    private fun other(stri: Ref.FloatRef, scrollState: i3_2, configuration: g3_2, float: Float, optarg2: Float) {
        val delta = scrollState.h(scrollState.d(float - stri.element))
        val logic = configuration.a
        val scrolled = scrollState.d(scrollState.g(logic.c(logic.k, delta, 1)))
        stri.element += scrolled
    }

    /**
     * Wraps optional content in a box whose modifier is tagged "border" and then drawn through
     * e2.v1_2 built from 0, the border colour and contentPadding; the measure policy comes from
     * j1.q_2.d with g3.c.a and true.
     */
    private fun borderBox(borderColorState: r2.v0, contentPadding: j1.u1_2, content: xs.p_2?, composer: r2.l, i: Int) {
        val composerImpl = composer as r2.o_2
        if (composerImpl.T(i and 1, (i and 3) != 2)) {
            val taggedModifier = d4.z_2.n(g3.o_2.b, "border")
            // borderColorState.value must be an m3.d_2; its field a is read on each run.
            val borderColor = (borderColorState.value as m3.d_2).a
            val borderWidth = e2.y1_2.a
            val drawModifier = k3.g_2.f(taggedModifier, e2.v1_2(0, borderColor, contentPadding))
            val measurePolicy = j1.q_2.d(g3.c.a, true)
            val compoundKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = g3.a_2.c(drawModifier, composerImpl)
            val nodeFactory = f4.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f)
            r2.p_2.B(localMap, composerImpl, f4.g_2.e)
            val setCompositeKeyHash = f4.g_2.g
            // The key hash is written only when S is true or Q returns a value other than
            // compoundKeyHash.
            if (composerImpl.S || composerImpl.Q() != compoundKeyHash) {
                d1.w_2.w(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
            }
            r2.p_2.B(materialized, composerImpl, f4.g_2.d)
            // A null content still makes a c0 call followed by the closing q(false) and q(true),
            // so the call sequence has the same shape either way; non-null content is invoked with
            // composerImpl and 0.
            if (content == null) {
                composerImpl.c0(-1295979683)
            } else {
                composerImpl.c0(235288868)
                content.invoke(composerImpl, 0)
            }
            composerImpl.q(false)
            composerImpl.q(true)
        } else {
            composerImpl.W()
        }
    }

    /**
     * Reads the colour in contentColorState.value (field a of an n3.s_2, or the cast throws) and
     * turns it through n3.s_2.e and e2.f0_2.a.a. It hands the result to r2.p_2.a with a body from
     * z2.d_2.d that wraps contentPadding and content in e2.x_2.
     */
    private fun provideContentColor(contentColorState: r2.v0, contentPadding: j1.u1_2, content: z2.c, composer: r2.l, i: Int) {
        val composerImpl = composer as r2.o_2
        if (composerImpl.T(i and 1, (i and 3) != 2)) {
            r2.p_2.a(e2.f0_2.a.a(n3.s_2.e((contentColorState.value as n3.s_2).a)),
                z2.d_2.d(-869936862, e2.x_2(contentPadding, content, 0), composerImpl), composerImpl, 56)
        } else {
            composerImpl.W()
        }
    }
}
