/*
 * Packs one of 29 numbered behaviours, plus a default branch, into a single no-argument callback
 * object. Each constructor stores up to three values in the first, second and third slots along
 * with a case number. invoke later picks a branch by that number, casts the slots to the types
 * that branch needs and forwards them to a handler function, returning its result. The casts
 * happen only when invoke runs, so a caller must pair the case number with slot values of matching
 * types; otherwise the call fails at that point with an exception rather than when the object is
 * built.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

import android.net.ConnectivityManager
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.onLegendScrolled
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.onSubmitPrompt
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.onSummaryShare
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.onScrollToTopClicked
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.reportSelectedCount
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.scrollToTop
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.copySummaryText
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.onExpandCollapseAllClick
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.Localized
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.selectItem
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.onCloseClick
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.toggleExpanded
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.setAllValuesSelected
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.onChatStateChange
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.onChatActionClick
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.resourceClick
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.onChatTextSubmit
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.chatBoxUtterance
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.onChatPageAction
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.promptInputBottomSheetExpanded
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.selectDropdownItem
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.onFilterChipRemoved
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.applySelectedKeywords
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.commitCustomInput
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.onBottomSheetDismissRequest
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent
import app.altano.v3_2
import g4.e1_2
import g4.h2
import kotlin.jvm.internal.Ref
import app.composable.ta_2
import app.composable.u7_2
import r2.o2_2
import r2.v0

/**
 * A single no-argument callback shared by many call sites; [caseId] selects which behaviour [invoke] runs.
 */
class MergedLambda : () -> Any? {
    /**
     * Selects the branch that invoke runs. Values 0 through 28 pick the named branches, and every
     * other value, negative ones included, reaches the network-callback branch.
     */
    val caseId: Int
    /**
     * These slots are untyped and their meaning depends entirely on caseId, so the same slot may
     * hold a view model in one case and a list or string in another.
     */
    val second: Any?
    val third: Any?
    val first: Any?

    constructor(third: xs.l?, second: v0?, first: (() -> Any?)?) {
        // Fixes the case to 15. The declared parameter types line up with what case 15 casts to:
        // third to xs.l, second to v0 and first to a function.
        caseId = 15
        this.third = third
        this.second = second
        this.first = first
    }

    /**
     * Each branch hands back its handler's return value unchanged, so invoke returns whatever that
     * handler returns, typed as Any?.
     */
    override fun invoke(): Any? {
        when (caseId) {
            // Slots are not passed in a fixed order. Here first becomes the first argument, while
            // case 1 leads with second and case 10 leads with third, so each branch must be read
            // on its own when building an instance for it.
            0 -> return handleBillingAction(
                first as () -> Unit,
                second as BillingAndCostManagementViewModel,
                third as xs.l,
            )
            1 -> return handleBillingStateAction(
                second as BillingAndCostManagementViewModel,
                third as xs.l,
                first as v0,
            )
            2 -> return onSubmitPrompt(
                second as l3.m_2,
                third as xs.p_2,
                first as () -> Unit,
            )
            3 -> return onSummaryShare(
                first as xs.p_2,
                third as xs.l,
                second as String,
            )
            4 -> return onLegendScrolled(
                first as List<*>,
                second as xs.p_2,
                third as v0,
            )
            5 -> return onScrollToTopClicked(
                first as LogEventsViewModel,
                second as qt.x_2,
                third as l1.z_2,
            )
            6 -> return reportSelectedCount(
                second as xs.p_2,
                third as List<*>,
                first as () -> Unit,
            )
            // Uses the same slot layout as case 5 and differs only in the view model type that
            // first must hold.
            7 -> return scrollToTop(
                first as LogsInsightsViewModel,
                second as qt.x_2,
                third as l1.z_2,
            )
            8 -> return copySummaryText(
                second as e1_2,
                third as String,
                first as () -> Unit,
            )
            9 -> return onExpandCollapseAllClick(
                first as LogsInsightsViewModel,
                second as v0,
                third as o2_2,
            )
            10 -> return selectItem(
                third as xs.l,
                first as Localized,
                second as v0,
            )
            11 -> return onCloseClick(
                second as ta_2,
                third as qt.x_2,
                first as () -> Unit,
            )
            12 -> return toggleExpanded(
                first as v0,
                second as xd.a_2,
                third as CollapsibleSectionComponent,
            )
            13 -> return setAllValuesSelected(
                first as p4.a_2,
                second as LinkedHashSet<*>,
                third as v0,
            )
            14 -> return onChatStateChange(
                first as v0,
                second as v0,
                third as r2.c0,
            )
            15 -> return onChatActionClick(
                third as xs.l,
                second as v0,
                first as () -> Unit,
            )
            16 -> return resourceClick(
                second as e1_2,
                third as InteractionComponent.Resource,
                first as () -> Unit,
            )
            17 -> return onChatTextSubmit(
                first as v0,
                second as String,
                third as xs.l,
            )
            18 -> return chatBoxUtterance(
                first as v0,
                third as xs.l,
                second as Utterance,
            )
            19 -> return onChatPageAction(
                first as ObnoDorViewModel,
                second as qt.x_2,
                third as h2,
            )
            20 -> return promptInputBottomSheetExpanded(
                first as v0,
                second as ObnoDorViewModel,
                third as v0,
            )
            // first is forwarded without a cast, so any value, null included, reaches
            // selectDropdownItem unchanged.
            21 -> {
                val onSelect = third as xs.l
                val state = second as v0
                return selectDropdownItem(onSelect, first, state)
            }

            22 -> return onFilterChipRemoved(
                first as ResourcesViewModel,
                third as xs.l,
                second as String,
            )
            23 -> return commitCustomInput(
                first as v0,
                second as v0,
                third as v0,
            )
            24 -> return applySelectedKeywords(
                third as xs.l,
                first as List<*>,
                second as v0,
            )
            25 -> return onBottomSheetDismissRequest(
                first as qt.x_2,
                second as u7_2,
                third as ServiceViewModel,
            )
            // Reads b from the owner and calls a() on the source. It then passes target.h.d and
            // that result to b's a function and returns its result.
            26 -> {
                val owner = first as yu.e_2
                val source = second as yu.j_2
                val target = third as yu.a_2
                val handler = owner.b
                val list = source.a()
                return handler.a(target.h.d, list)
            }

            // Completes queued requests from the end of node.l0's vector while their bounds pass a
            // check, then re-checks one pending flag and records a value into result.e.
            27 -> {
                val node = first as f1.y_2
                val result = second as v3_2
                val coordinates = third as f1.s_2
                val requests = node.l0
                // Each pass looks only at the current last element. The loop ends when the vector
                // is empty or when an element's bounds block it.
                while (true) {
                    val pending = requests.b as t2.d_2
                    var size = pending.x
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        dc.a_2.i("MutableVector is empty.")
                        return null
                    }
                    // This gives the index of the last element; for example, with x equal to 3,
                    // slot a[2] is inspected.
                    size--
                    val bounds = (pending.a[size] as f1.w_2).a.invoke() as m3.b_2?
                    if (if (bounds == null) false else !f1.y_2.Q0(node, bounds, 0L, 0L, 3)) {
                        break
                    }
                    // Removes the last element and resumes it with Unit, so each passing request
                    // is completed once and dropped before the next one down is checked.
                    val queue = requests.b as t2.d_2
                    (queue.m(queue.x - 1) as f1.w_2).b.resumeWith(Result.success(Unit))
                }
                // The flag is cleared only once the bounds from k0 are non-null and pass Q0. A
                // null result or a failed check leaves it set for the next invocation.
                if (node.m0) {
                    val bounds = node.k0.invoke() as m3.b_2?
                    if (bounds != null && f1.y_2.Q0(node, bounds, 0L, 0L, 3)) {
                        node.m0 = false
                    }
                }
                // Stores the result of P0 for the given coordinates into result.e; the branch
                // itself returns Unit.
                result.e = f1.y_2.P0(node, coordinates, 0L)
                return Unit
            }

            // Builds the prefix of a conflict message from the two slot values. For example, with
            // first "a" and second "b", the prefix reads: Attempting to assign conflicting values
            // 'a' and 'b' to field '. That prefix, the c value of the descriptor's b and a closing
            // quote go to a1.a_2.p, whose result is returned.
            28 -> {
                val descriptor = third as dp.c
                return a1.a_2.p(
                    StringBuilder("Attempting to assign conflicting values '").append(first)
                        .append("' and '").append(second).append("' to field '"),
                    (descriptor.b as du.l0_2).c,
                    '\'',
                )
            }

            else -> {
                // BooleanRef is held by reference, so the flag read below is its value at the time
                // invoke runs, not when this object was built.
                val registered = first as Ref.BooleanRef
                val connectivityManager = second as ConnectivityManager
                val callback = third as j9.d_2
                // Only unregister a callback that was actually registered.
                if (registered.element) {
                    f9.w_2.d().a(j9.l.a, "NetworkRequestConstraintController unregister callback")
                    // Android's unregisterNetworkCallback throws IllegalArgumentException for a
                    // callback that is not registered, and the check above keeps that call from
                    // being reached in that state.
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                return Unit
            }
        }
    }

    /**
     * The constructors differ only in parameter order and declared types. Each copies its
     * arguments into the slots with matching names, so which slot a value lands in depends on the
     * parameter's name, not on its position in the call.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Declares third as xs.l?, which matches branches such as 15 and 22 that cast third to xs.l.
     */
    constructor(first: Any?, third: xs.l?, second: Any?, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Declares third as xs.l? and second as v0?, the pairing that cases 10, 15, 21 and 24 cast to.
     */
    constructor(third: xs.l?, first: Any?, second: v0?, caseId: Int) {
        this.caseId = caseId
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Takes caseId as the first argument, unlike the other general constructors, and then fills
     * the three slots by name.
     */
    constructor(caseId: Int, second: Any?, third: Any?, first: Any?, flag: Boolean) {
        this.caseId = caseId
        this.second = second
        this.third = third
        this.first = first
    }
}
