/*
 * Bundles many two-argument callbacks into one function object. Each instance keeps a case number
 * and two captured values, and invoke uses that number to pick a branch. The branch casts the
 * captures and the two call arguments to the types it needs, then calls a widget function, writes
 * into value holders, records a push-token result or routes a value by its type. The instance
 * holds no mutable state: everything comes from the three constructor values and the call
 * arguments. A caller must pair each caseId with captures and arguments of matching types, because
 * a wrong type makes a cast throw ClassCastException, or for erased generic types fail later where
 * the value is used.
 */
package app.dashboard.compose

import analytics.AnalyticsEvent

import android.graphics.drawable.Drawable

import cards.ClickableCard

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.dashboard.viewModel.DashboardViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model.CloudWatchSummaryConfig
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui.CloudWatchSummaryWidget
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.ui.FreeTierWidget
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel.FreeTierViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResourceConfig
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.ui.RecentResourcesWidget
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.viewmodel.RecentResourcesViewModel
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.cost.BillsFragment
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment

import cost.CostAction
import cost.CostContent
import cost.CostExplorerAction
import cost.CostExplorerContent

import home.HomeScreenAction
import home.WidgetItemRow

import learning.LearningCapstoneItem
import learning.LearningCapstoneViewModel

import learningui.LearningCapstoneWidget

import push.PushTokenManager

import r2.j1_2
import r2.o2_2
import r2.r1_2
import r2.t1_2
import r2.z1_2

import selection.SelectionGroup
import selection.SelectionOption

import selectionui.SelectionOptionPicker
import selectionui.SelectionTextField

import widget.WidgetItem

import widgets.ItemListSection
import widgets.NewBadgesWidget

/**
 * Two-argument callback whose behaviour is selected by [caseId]; [arg1] and [arg2] are the captured values.
 */
@Suppress("UNCHECKED_CAST")
class DashboardLambda(
    val caseId: Int, val arg1: Any?, val arg2: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Takes the captures first and caseId last, then forwards them to the primary constructor in
     * its own order.
     */
    constructor(arg1: Any?, arg2: Any?, flags: Int, caseId: Int) : this(caseId, arg1, arg2)

    /**
     * The meaning of p1 and p2 depends on the case: in most widget cases p1 is forwarded as the
     * third argument and p2, where read, is an Int of change bits; several cases never read p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any caseId outside 0 to 16, negatives included, reaches the else branch and renders a
        // WidgetItemRow.
        when(caseId){
            0 -> {
                val content = arg1 as (Any?, Any?, Any?) -> Any?
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                // T gets the low bit of changed and whether its two low bits differ from 2; for
                // example changed = 6 gives 0 and false, while changed = 3 gives 1 and true. When
                // T returns false nothing is emitted and W is called instead, and cases 9, 10, 12,
                // 14, 15 and 16 use the same test.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The stored content lambda receives arg2 first and the constant 6 as its
                    // change bits.
                    content(arg2, composer, 6)
                } else {
                    composer.W()
                }
            }
            1 -> {
                // Case 1 handles the outcome of a push-token request: each call records exactly
                // one of the two analytics events and runs the callback once.
                val manager = this.arg1 as PushTokenManager
                val callback = this.arg2 as (String?) -> Any?
                val token = p1 as kotlin.String?
                val error = p2 as kotlin.Exception?
                if (token != null) {
                    "NotificationToken: " + token
                    i.a_2.j()
                    // The event carries the identity id read from the identity provider at the
                    // moment of the call.
                    manager.analytics().record(
                        AnalyticsEvent("pn_fcm_pushToken_s", 0, 2, manager.identityProvider().identityId())
                    )
                    // The event is recorded before the callback runs, so an exception from the
                    // callback does not undo the record.
                    callback(token)
                } else {
                    error?.message
                    i.a_2.l()
                    manager.analytics().record(
                        AnalyticsEvent("pn_fcm_pushToken_f", 0, 2, manager.identityProvider().identityId())
                    )
                    // A null token always passes null to the callback, whatever the error is,
                    // including a null error.
                    callback(null)
                }
            }
            2 -> {
                // Cases 2, 3, 5, 6, 7, 11, 13 and the else branch forward the captures and p1
                // straight into one widget call, with the result of r2.p_2.D as the last argument;
                // cases 3, 5 and 13 use D(49), the others D(1).
                LearningCapstoneWidget(
                    arg1 as LearningCapstoneViewModel,
                    arg2 as LearningCapstoneItem,
                    p1 as r2.l,
                    r2.p_2.D(1)
                )
            }
            3 -> {
                SelectionTextField(
                    arg1 as kotlin.String,
                    arg2 as (Any?) -> Unit,
                    p1 as r2.l,
                    r2.p_2.D(49)
                )
            }
            // The group is written before p2 is cast, so a null or wrongly typed p2 throws after
            // the group holder has already changed.
            4 -> {
                (arg1 as r2.v0<SelectionGroup?>).value = p1 as SelectionGroup
                (arg2 as r2.v0<SelectionOption?>).value = p2 as SelectionOption
            }
            5 -> {
                SelectionOptionPicker(
                    arg1 as SelectionOption,
                    arg2 as (Any?) -> Unit,
                    p1 as r2.l,
                    r2.p_2.D(49)
                )
            }
            6 -> {
                ItemListSection(
                    arg1 as List<Any?>,
                    arg2 as Collection<Any?>,
                    p1 as r2.l,
                    r2.p_2.D(1)
                )
            }
            7 -> NewBadgesWidget(
                arg1 as d3.c, arg2 as z2.c,
                p1 as r2.l, r2.p_2.D(1)
            )
            8 -> {
                // Case 8 routes p2 by its runtime type: an r2.h_2 goes to b on dispatcher.f, a
                // t1_2 is ignored, an r1_2 or j1_2 is first passed with writer and index to
                // r2.p_2.A and then handed to dispatcher.f or has d called on it, and any other
                // value, null included, is dropped.
                val dispatcher = arg1 as e2.j_2
                val writer = arg2 as z1_2
                val index = p1 as Int
                // The tests run in this order, so a value matching r2.h_2 or t1_2 never reaches
                // the r1_2 or j1_2 paths.
                if (p2 is r2.h_2) {
                    (dispatcher.f as t2.d_2).b(p2)
                } else if (p2 !is t1_2) {
                    if (p2 is r1_2) {
                        r2.p_2.A(writer, index, p2)
                        dispatcher.f(p2)
                    } else if (p2 is j1_2) {
                        r2.p_2.A(writer, index, p2)
                        p2.d()
                    }
                }
            }
            9 -> {
                // Case 9 builds a clickable card in scope whose click is a CostAction and whose
                // body is a CostContent, both built on the same fragment.
                val scope = arg1 as yk.o_2
                val fragment = arg2 as BillsFragment
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val fragmentChanged = composer.i(fragment)
                    var onClick = composer.Q()
                    // The action is rebuilt only when i reports the fragment as changed or Q
                    // returns the r2.k_2.a marker; n0 then stores it, and on later passes with the
                    // same fragment the object from Q is reused.
                    if (fragmentChanged || onClick === r2.k_2.a) {
                        onClick = CostAction(0, fragment)
                        composer.n0(onClick)
                    }
                    ClickableCard(
                        scope, onClick as () -> Unit, null, false, 0.0f, null, null, null, false,
                        z2.d_2.d(-2036552680, CostContent(fragment, 1), composer), composer, 805306368, 508
                    )
                } else {
                    composer.W()
                }
            }
            10 -> {
                // Case 10 repeats case 9 for CostExplorerV2Fragment, with CostExplorerAction as
                // the click and CostExplorerContent as the body.
                val scope = arg1 as yk.o_2
                val fragment = arg2 as CostExplorerV2Fragment
                val changed = p2 as Int
                CostExplorerV2Fragment.Companion
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val fragmentChanged = composer.i(fragment)
                    var onClick = composer.Q()
                    if (fragmentChanged || onClick === r2.k_2.a) {
                        onClick = CostExplorerAction(fragment, 3)
                        composer.n0(onClick)
                    }
                    ClickableCard(
                        scope, onClick as () -> Unit, null, false, 0.0f, null, null, null, false,
                        z2.d_2.d(134440836, CostExplorerContent(fragment, 0), composer), composer, 805306368, 508
                    )
                } else {
                    composer.W()
                }
            }
            11 -> {
                x1.l.a(arg1 as v1.g_2, arg2 as v1.c, p1 as r2.l, r2.p_2.D(1))
            }
            12 -> {
                // Case 12 makes the same x1.l.a call as case 11 but derives its second argument
                // from menuState instead of a capture.
                val menuState = arg1 as z1.d_2
                val menu = arg2 as v1.g_2
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val stateChanged = composer.g(menuState)
                    var data = composer.Q()
                    // The holder is rebuilt only when g reports menuState changed or Q returns the
                    // marker; it wraps a property reference to data on menuState, and its value is
                    // read again on every pass below.
                    if (stateChanged || data === r2.k_2.a) {
                        data = androidx.compose.runtime.d_2.e(
                            androidx.room.l0_2(
                                0, menuState, z1.d_2::class.java, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 5
                            )
                        )
                        composer.n0(data)
                    }
                    // Passes 0 as the last argument, where case 11 passes D(1).
                    x1.l.a(menu, (data as o2_2<*>).value as v1.c, composer, 0)
                } else {
                    composer.W()
                }
            }
            13 -> (arg1 as x1.p_2).a(arg2 as Drawable, p1 as r2.l, r2.p_2.D(49))
            14 -> {
                // Case 14 shows the free-tier widget only while isFreeTierVisible, read through
                // androidx.compose.runtime.d_2.b, holds true.
                val screen = arg1 as DashboardHomeScreen
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    if (androidx.compose.runtime.d_2.b(screen.viewModel.isFreeTierVisible, composer).value as Boolean) {
                        // Each branch calls c0 with its own key and ends with q(false), the empty
                        // branch included, so both paths make one call of each.
                        composer.c0(-648842638)
                        val model = screen.viewModel.freeTierViewModel
                        val screenChanged = composer.i(screen)
                        var primaryAction = composer.Q()
                        if (screenChanged || primaryAction === r2.k_2.a) {
                            primaryAction = HomeScreenAction(screen, 7)
                            composer.n0(primaryAction)
                        }
                        // The or operator does not short-circuit, so i runs for both arg2 and
                        // screen on every pass even when the first already reports a change.
                        val capturesChanged = composer.i(arg2) or composer.i(screen)
                        var secondaryAction = composer.Q()
                        if (capturesChanged || secondaryAction === r2.k_2.a) {
                            // This action captures both arg2 and screen, which is why both are
                            // checked, while the primary action depends only on screen.
                            secondaryAction = x1.i_2(3, arg2, screen)
                            composer.n0(secondaryAction)
                        }
                        // The mask keeps the night bits of uiMode: 0x21 gives 0x20, which is 32
                        // and true, while 0x11 gives 0x10 and false.
                        FreeTierWidget(
                            model, primaryAction as () -> Unit, secondaryAction as () -> Unit,
                            // night mode is active
                            (screen.resources.configuration.uiMode and 0x30) == 32, null, composer,
                            FreeTierViewModel.`$stable`, 16
                        )
                        composer.q(false)
                    } else {
                        composer.c0(-647822056)
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
            }
            15 -> {
                // Case 15 reads cloudWatchSelection on each pass and passes the result of
                // config.copy with that string as its first argument; a null selection makes the
                // String cast throw.
                val screen = arg1 as DashboardHomeScreen
                val config = arg2 as CloudWatchSummaryConfig
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val selection = androidx.compose.runtime.d_2.b(screen.viewModel.cloudWatchSelection, composer)
                    CloudWatchSummaryWidget(
                        screen.viewModel.dashboardViewModel,
                        config.copy(selection.value as kotlin.String), null, null, composer,
                        DashboardViewModel.`$stable` or (CloudWatchSummaryConfig.`$stable` shl 3), 12
                    )
                } else {
                    composer.W()
                }
            }
            16 -> {
                // Case 16 passes the screen's recentResourcesViewModel and the captured config
                // unchanged, with no state read.
                val screen = arg1 as DashboardHomeScreen
                val config = arg2 as RecentResourceConfig
                val changed = p2 as Int
                val composer = p1 as r2.o_2
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    RecentResourcesWidget(
                        screen.recentResourcesViewModel, config, null, null, composer,
                        RecentResourcesViewModel.`$stable` or (RecentResourceConfig.`$stable` shl 3), 12
                    )
                } else {
                    composer.W()
                }
            }
            else -> {
                // The else branch casts arg2 to a no-argument function and hands it to the row
                // together with the item.
                WidgetItemRow(arg1 as WidgetItem, arg2 as () -> Unit, p1 as r2.l, r2.p_2.D(1))
            }
        }
        // Every branch ends here, so invoke returns Unit whatever the branch or a callback
        // produced.
        return Unit
    }
}
