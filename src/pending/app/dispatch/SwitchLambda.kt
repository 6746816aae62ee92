/*
 * Implements a single one-argument function whose behaviour is chosen by the integer kind: kinds 0
 * through 14 each have a branch, and any other value falls to a navigation branch. Five captured
 * values are stored by position, and each branch casts them, together with the invoked argument,
 * to the types it needs. The secondary constructors reorder their parameters into arg0..arg4 and
 * fix the kind, so the positions read in invoke must match those mappings. Most branches return
 * Unit; kind 5 returns a Boolean, and kinds 1 to 4 return the result of their last call.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.FeedItemContent
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingHeaderContent
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.queriesListItems
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.costFilterItems
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.onUtteranceSelected
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors

import analytics.AnalyticsEvent

import app.rolelist.RoleActions
import app.rolelist.RolePresenter
import app.rolelist.RoleSearch
import app.rolelist.RoleSelection

import billing.BillingDetails

import chatinput.InputController
import chatinput.InputType

import dashboards.DashboardViewModel
import dashboards.TimeRangeSelection
import dashboards.setConnected

import identity.IdentityListMode

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import listitems.ItemRowContent

import scrolling.ScrollToIndexBlock

import search.updateSearchQuery

import timerange.QuickPick
import timerange.RangeType
import timerange.UpdateSource

/**
 * Function object shared by several call sites; [kind] selects which behaviour [invoke] runs
 * and how the captured [arg0]..[arg4] are interpreted.
 */
class SwitchLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Fixes kind 14 and stores value in arg0 and cursorAnimation in arg1, which is the order
     * branch 14 reads them in, not the parameter order.
     */
    constructor(
        cursorAnimation: CursorAnimationState,
        offsetMapping: OffsetMapping,
        value: TextFieldValue,
        state: s1.u0_2,
        brush: n3.o_2,
    ) : this(value, cursorAnimation, offsetMapping, state, brush, 14)

    /**
     * Fixes kind 3 and puts focusManager in arg3 and onResult in arg4; branch 3 passes arg4 before
     * arg3, so onUtteranceSelected receives them in this constructor's parameter order.
     */
    constructor(
        keyboard: g4.h2,
        onDismiss: Function0<*>,
        model: ObnoDorViewModel,
        onResult: Function1<*, *>,
        focusManager: l3.m_2,
    ) : this(keyboard, onDismiss, model, focusManager, onResult, 3)

    /**
     * Fixes kind 1 and maps selectionState, onAction, expandedState, filterState and onSelect to
     * arg0..arg4; branch 1 passes arg4 second, restoring the parameter order.
     */
    constructor(
        selectionState: MutableState<*>,
        onSelect: Function1<*, *>,
        onAction: Function2<*, *, *>,
        expandedState: MutableState<*>,
        filterState: MutableState<*>,
    ) : this(selectionState, onAction, expandedState, filterState, onSelect, 1)

    /**
     * Casts to function types are unchecked because of erasure, so a wrongly placed argument
     * surfaces only when it is invoked, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Fills the invoked request from the captured values; the keyboard controller, selection
        // manager and view configuration come from the adapter's input node.
        0 -> {
            val value = arg0 as TextFieldValue
            val adapter = arg1 as TextInputAdapter
            val imeOptions = arg2 as ImeOptions
            val textFieldState = arg3 as d2.x1_2
            val onEditCommand = arg4 as (Any?) -> Any?
            val request = p1 as TextInputRequest
            // With no input node, the three node-derived request fields are all set to null rather
            // than left unchanged.
            val node = adapter.inputNode
            request.value = value
            request.imeOptions = imeOptions
            request.textFieldState = textFieldState
            request.onEditCommand = onEditCommand
            request.keyboardController = node?.keyboardController
            request.selectionManager = node?.selectionManager
            request.viewConfiguration = if (node != null) f4.l.h(node, g4.h1_2.s) as g4.q2_2 else null
            Unit
        }
        // Arguments are reordered: arg4 goes second and arg1 third, matching the mapping made by
        // the kind 1 constructor.
        1 -> queriesListItems(
            arg0 as MutableState<*>,
            arg4 as (Any?) -> Any?,
            arg1 as (Any?, Any?) -> Any?,
            arg2 as MutableState<*>,
            arg3 as MutableState<*>,
            p1 as l1.s_2
        )
        2 -> costFilterItems(
            arg0 as ArrayList<*>,
            arg1 as (Any?, Any?) -> Any?,
            arg2 as ACMAColors.ExtendedColorScheme,
            arg3 as Set<*>,
            arg4 as (Any?) -> Any?,
            p1 as l1.s_2
        )
        // arg4 is passed before arg3, matching the kind 3 constructor, which stored onResult in
        // arg4 and focusManager in arg3.
        3 -> onUtteranceSelected(
            arg0 as g4.h2,
            arg1 as () -> Any?,
            arg2 as ObnoDorViewModel,
            arg4 as (Any?) -> Any?,
            arg3 as l3.m_2,
            p1 as Utterance
        )
        4 -> {
            val holder = arg0 as e.a_2
            val registry = arg1 as h.h_2
            val key = arg2 as String
            val contract = arg3 as i.b_2
            val onResultState = arg4 as MutableState<*>
            // The registration result is kept in the holder's a field before the holder is handed
            // on, so it outlives this call.
            holder.a = registry.d(key, contract, bl.b_2(7, onResultState))
            d2.d0_2(1, holder)
        }
        5 -> {
            val holder = arg0 as a8.b_2
            val accumulatedRef = arg1 as Ref.ObjectRef<Any?>
            val positionRef = arg2 as Ref.FloatRef
            val converter = arg3 as f1.i3_2
            val changedRef = arg4 as Ref.BooleanRef
            val delta = p1 as Float
            // When g yields null, none of the refs change and the branch returns false.
            val next = a8.b_2.g(holder.f as st.i_2)
            if (next != null) {
                holder.h(next)
                // Merges the new step into the accumulated value, then recomputes the position
                // from the merged value's a field through converter.e and then converter.i.
                val merged = (accumulatedRef.element as f1.a2_2).a(next)
                accumulatedRef.element = merged
                positionRef.element = converter.i(converter.e(merged.a))
                // The changed flag is the negation of f1.z1_2.a applied to the difference between
                // the new position and the incoming delta.
                changedRef.element = !f1.z1_2.a(positionRef.element - delta)
            }
            next != null
        }
        6 -> {
            val method = arg0 as kr.w_2
            val host = arg1 as String?
            val port = arg2 as Int?
            val path = arg3 as String?
            val block = arg4 as (Any?) -> Any?
            val builder = p1 as gr.c
            // The method is set first and the scheme is derived from the string "ws"; host, port
            // and path are applied only when non-null, so nulls leave the builder's existing
            // values.
            builder.b(method)
            val url = builder.a
            url.d = fm.s0_2.a("ws")
            if (host != null) {
                url.a = host
            }
            if (port != null) {
                url.e(port)
            }
            if (path != null) {
                fm.r0_2.f(url, path)
            }
            // The caller's block runs last, so anything it sets overrides the defaults applied
            // above.
            block(builder)
            Unit
        }
        7 -> {
            val submit = arg0 as (String, String, String, InputType) -> Any?
            val controller = arg1 as InputController
            val textState = arg2 as MutableState<*>
            val secondState = arg3 as State<*>
            val typeState = arg4 as State<*>
            // Blank covers both empty and whitespace-only text, so for "  " nothing is submitted
            // and the controller is not reset.
            if (!(textState.value as String).isBlank()) {
                // The third argument is always the literal "text"; the input type comes from
                // typeState at the moment of submission.
                submit(textState.value as String, secondState.value as String, "text", typeState.value as InputType)
                controller.reset()
            }
            Unit
        }
        8 -> {
            val items = arg0 as List<*>
            val mode = arg1 as IdentityListMode
            val selectedState = arg2 as MutableState<*>
            val selection = arg3 as RoleSelection
            val actions = arg4 as RoleActions
            val scope = p1 as l1.s_2
            val size = items.size
            val rowContent = ItemRowContent(items, mode, selectedState, selection, actions, 3)
            // Emits one row per item, with the count taken from the list size at call time.
            l1.s_2.b(scope, size, null, z2.c(rowContent, true, 1033887321), 6)
            // The footer is appended after the rows only in SET_DEFAULT_IDENTITY mode; other modes
            // emit rows only.
            if (mode == IdentityListMode.SET_DEFAULT_IDENTITY) {
                val footer = FeedItemContent(selection, selectedState, mode, 18)
                l1.s_2.a(scope, null, z2.c(footer, true, -1952571413), 3)
            }
            Unit
        }
        9 -> {
            val sheetState = arg0 as n2.u7_2
            val expandLabel = arg1 as String
            val collapseLabel = arg2 as String
            val dismissLabel = arg3 as String
            val scope = arg4 as CoroutineScope
            val semantics = p1 as n4.a0_2
            // With one anchor or none, no semantics actions are added at all.
            if (sheetState.e.f().a.size > 1) {
                val current = sheetState.c()
                val anchoredState = sheetState.e
                val partiallyExpanded = n2.v7_2.PartiallyExpanded
                // A partially expanded sheet is offered expand only if the anchored state accepts
                // Expanded; any other state is offered collapse only if it accepts
                // PartiallyExpanded.
                if (current == partiallyExpanded) {
                    if (anchoredState.b.invoke(n2.v7_2.Expanded) as Boolean) {
                        val action = n2.y_2(scope, sheetState, 1)
                        semantics.b(n4.n_2.t, n4.a_2(expandLabel, action))
                    }
                } else if (anchoredState.b.invoke(partiallyExpanded) as Boolean) {
                    val action = n2.y_2(scope, sheetState, 2)
                    semantics.b(n4.n_2.u, n4.a_2(collapseLabel, action))
                }
                // The dismiss action is added independently of the expand or collapse choice,
                // whenever sheetState.c_3 is false.
                if (!sheetState.c_3) {
                    val action = n2.y_2(scope, sheetState, 3)
                    semantics.b(n4.n_2.v, n4.a_2(dismissLabel, action))
                }
            }
            Unit
        }
        10 -> {
            val scope = arg0 as CoroutineScope
            val expandedState = arg1 as MutableState<Any?>
            val listState = arg2 as l1.z_2
            val range = arg3 as dt.f_2
            val extra = arg4 as o2.u_2
            val index = p1 as Int
            // The flag flips synchronously, before the launched scroll coroutine gets to run.
            expandedState.value = !(expandedState.value as Boolean)
            scope.launch(block = ScrollToIndexBlock(listState, index, range, extra, null, 1) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        11 -> {
            val filteredRef = arg0 as Ref.ObjectRef<Any?>
            val valueState = arg1 as MutableState<Any?>
            val search = arg2 as RoleSearch
            val queryState = arg3 as MutableState<*>
            val namesState = arg4 as MutableState<*>
            val newValue = p1 as TextFieldValue
            valueState.value = newValue
            // The text is read back from valueState just after it was set, so it equals the new
            // value's text.
            updateSearchQuery(search, queryState, (valueState.value as TextFieldValue).annotatedString.text)
            val names = namesState.value as Set<*>
            // A fresh list replaces filteredRef.element on every change, keeping each name for
            // which gt.q_2.y returns true, in the set's iteration order.
            val filtered = ArrayList<Any?>()
            for (name in names) {
                if (gt.q_2.y(name as String, (valueState.value as TextFieldValue).annotatedString.text, false)) {
                    filtered.add(name)
                }
            }
            filteredRef.element = filtered
            Unit
        }
        12 -> {
            val details = arg0 as BillingDetails
            val presenter = arg1 as RolePresenter
            val rowsState = arg2 as State<*>
            val actions = arg3 as RoleActions
            val context = arg4 as Context
            val scope = p1 as l1.s_2
            val header = BillingHeaderContent(21, details, presenter)
            // The header is emitted before the rows, so it comes first in the list.
            l1.s_2.a(scope, null, z2.c(header, true, -1452765460), 3)
            // The row count is read once from rowsState, so later changes to that list do not
            // alter the count emitted here.
            val size = (rowsState.value as List<*>).size
            val rowContent = ItemRowContent(details, presenter, actions, context, rowsState, 4)
            l1.s_2.b(scope, size, null, z2.c(rowContent, true, -1487827005), 6)
            Unit
        }
        13 -> {
            val viewModel = arg0 as DashboardViewModel
            val connectedState = arg1 as MutableState<Any?>
            val pickState = arg2 as MutableState<Any?>
            val customState = arg3 as MutableState<Any?>
            val rangeState = arg4 as State<*>
            val pick = p1 as QuickPick
            val label = pick.label
            setConnected(connectedState, viewModel.isConnected())
            // When disconnected, i.a_2.j is called with an empty array and neither the states nor
            // analytics are touched.
            if (!(connectedState.value as Boolean)) {
                i.a_2.j(arrayOfNulls<Any>(0))
            } else {
                pickState.value = pick
                // CUSTOM only opens the custom editor through customState; the time range stays
                // unchanged, but the events below are still logged.
                if (pick == QuickPick.CUSTOM) {
                    customState.value = true
                } else {
                    // A pick without its own period keeps the current period; start and end are
                    // always copied from the current selection, and the range type becomes
                    // RELATIVE.
                    val period = pick.period ?: (rangeState.value as TimeRangeSelection).period
                    viewModel.updateTimeRange(
                        TimeRangeSelection(
                            RangeType.RELATIVE,
                            (rangeState.value as TimeRangeSelection).start,
                            period,
                            (rangeState.value as TimeRangeSelection).end
                        ),
                        UpdateSource.URL_UPDATE
                    )
                }
                // The event name uses the lowercased label, so a label of "Today" gives
                // "ui_cwd_tr_today".
                viewModel.logEvent("ui_cwd_tr_${label.lowercase()}")
                viewModel.trackEvent(AnalyticsEvent.CWD_DASHBOARD_QUICK_PICK, label)
            }
            Unit
        }
        14 -> {
            val value = arg0 as TextFieldValue
            val cursorAnimation = arg1 as CursorAnimationState
            val offsetMapping = arg2 as OffsetMapping
            val state = arg3 as s1.u0_2
            val brush = arg4 as n3.o_2
            val drawScope = p1 as f4.j0_2
            drawScope.b()
            val alpha = cursorAnimation.alphaState.floatValue
            // At zero alpha nothing is drawn, so the cursor disappears without any other change.
            if (alpha != 0.0f) {
                // The cursor sits at the selection start, mapped through offsetMapping into
                // transformed text coordinates.
                val transformedOffset = offsetMapping.originalToTransformed(value.selection.start)
                val layoutResult = state.d()
                // Without a layout result, the rect is all zeros, which puts the cursor at the
                // origin with no height.
                val cursorRect = if (layoutResult != null) {
                    layoutResult.a.c(transformedOffset)
                } else {
                    m3.b_2(0.0f, 0.0f, 0.0f, 0.0f)
                }
                // The stroke width is floored and then clamped to at least one pixel.
                var width = Math.floor(drawScope.e0(s1.b1_2.a).toDouble()).toFloat()
                if (width < 1.0f) {
                    width = 1.0f
                }
                var centerX = width / 2
                var x = cursorRect.a + centerX
                // The canvas width is read from the upper 32 bits of the packed size, and x is
                // capped so the line's right half stays inside it.
                val maxX = Float.fromBits((drawScope.a.d() shr 32).toInt()) - centerX
                if (x > maxX) {
                    x = maxX
                }
                // If x falls below half the width, centerX keeps the half-width value, so the line
                // never starts left of zero.
                if (!(x < centerX)) {
                    centerX = x
                }
                // odd widths sit on a half pixel, even widths on a whole one
                val lineX = if (width.toInt() % 2 == 1) {
                    // For example, width 3 with centerX 10.7 gives 10.5, while width 2 with the
                    // same centerX rounds to 11.0.
                    Math.floor(centerX.toDouble()).toFloat() + 0.5f
                } else {
                    Math.rint(centerX.toDouble()).toFloat()
                }
                // Offsets are packed with x in the high 32 bits and y in the low 32 bits; start
                // takes y from the rect's b field and end takes it from its d field.
                val start = (lineX.toRawBits().toLong() shl 32) or (cursorRect.b.toRawBits().toLong() and 0xffffffffL)
                val end = (lineX.toRawBits().toLong() shl 32) or (cursorRect.d.toRawBits().toLong() and 0xffffffffL)
                p3.e_2.z0(drawScope, brush, start, end, width, null, alpha, 432)
            }
            Unit
        }
        else -> {
            // Reached for every kind other than 0 through 14.
            val visitedRef = arg0 as Ref.BooleanRef
            val entries = arg1 as ArrayList<Any?>
            val indexRef = arg2 as Ref.IntRef
            val navigator = arg3 as t7.e_2
            val args = arg4 as Bundle?
            val entry = p1 as o7.k_2
            // The visited flag is set even when the entry is not found in the list.
            visitedRef.element = true
            val index = entries.indexOf(entry)
            val slice: List<*>
            // The slice runs from the stored start index through the found entry; with a start of
            // 2 and the entry at 4, it covers items 2 to 4 and the start becomes 5. An entry found
            // before the stored start would make subList throw.
            if (index != -1) {
                val start = indexRef.element
                val next = index + 1
                slice = entries.subList(start, next)
                indexRef.element = next
            } else {
                // An unknown entry gets an empty slice and leaves the stored start index
                // unchanged.
                slice = emptyList<Any?>()
            }
            navigator.a(entry.b, args, entry, slice)
            Unit
        }
    }
}
