/*
 * Three unrelated one-argument callbacks share one class: each constructor fills the shared slots
 * in its own order and sets kind, and invoke casts them back and combines them with the incoming
 * value. Kind 0 forwards a Boolean to onRelatedMetricCheckedChange, and kind 1 forwards an l1.s_2
 * to buildLogEventsList. The remaining case receives a w_2 for a text field state, records it, and
 * while flag is true refreshes the state's m, n and o values and pushes geometry to the active
 * input session.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.runtime.MutableState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.buildLogEventsList
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import app.actions2.c1_2
import app.actions2.u1_2
import app.ui.lambdas.w_2
import g4.t2_2
import s1.l1_2

// Shared body for several single-argument callbacks; kind selects which one runs.
class RelatedDispatchLambda private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val action: Any?,
    private val argument: Any?,
    private val flag: Boolean,
    private val secondAction: Any?,
    private val holder: Any?
) : (Any?) -> Any? {

    /**
     * Kind 1 keeps onRefresh in holder, where invoke calls it as a no-argument function, and
     * timeZoneType in argument.
     */
    constructor(
        success: LogEventsViewModel.ViewState.Success,
        onEvent: Function1<*, *>,
        timeZoneType: TimeZoneType,
        flag: Boolean,
        onSelect: Function1<*, *>,
        onRefresh: Function0<*>
    ) : this(1, success, onEvent, timeZoneType, flag, onSelect, onRefresh)

    /**
     * Kind 2 reorders its inputs: selectionManager lands in action, windowInfo in argument,
     * textFieldValue in secondAction and offsetMapping in holder.
     */
    constructor(
        fieldState: s1.u0_2,
        flag: Boolean,
        windowInfo: t2_2,
        selectionManager: u1_2,
        textFieldValue: v4.v_2,
        offsetMapping: v4.p_2
    ) : this(2, fieldState, selectionManager, windowInfo, flag, textFieldValue, offsetMapping)

    /**
     * Kind 0 stores onToggle in action and metrics in argument, so invoke passes argument before
     * action to restore the original parameter order.
     */
    constructor(
        onMetricSelected: Function2<*, *, *>,
        metrics: List<*>,
        onToggle: Function1<*, *>,
        flag: Boolean,
        onDismiss: Function1<*, *>,
        selectionState: MutableState<*>
    ) : this(0, onMetricSelected, onToggle, metrics, flag, onDismiss, selectionState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // The incoming value must be a Boolean for this kind, otherwise the cast fails.
        0 -> onRelatedMetricCheckedChange(
            subject as (Any?, Any?) -> Unit,
            argument as List<Any?>,
            action as (Any?) -> Unit,
            flag,
            secondAction as (Any?) -> Unit,
            holder as MutableState<Any?>,
            value as Boolean
        )
        1 -> buildLogEventsList(
            subject as LogEventsViewModel.ViewState.Success,
            action as (Any?) -> Unit,
            argument as TimeZoneType,
            flag,
            secondAction as (Any?) -> Unit,
            holder as () -> Unit,
            value as l1.s_2
        )
        else -> {
            val fieldState = subject as s1.u0_2
            // The state o is captured once at the start, so both the Selection and the Cursor
            // branch write to that same state object.
            val cursorState = fieldState.o
            val windowInfo = argument as t2_2
            val selectionManager = action as u1_2
            val textFieldValue = secondAction as v4.v_2
            val offsetMapping = holder as v4.p_2
            val coordinates = value as w_2
            // The coordinates are always stored on the field state, and are mirrored into the
            // proxy's b only when d() returns a proxy.
            fieldState.h = coordinates
            val layoutProxy: l1_2? = fieldState.d()
            if (layoutProxy != null) {
                layoutProxy.b = coordinates
            }
            // When flag is false, only the coordinates are recorded and everything below is
            // skipped.
            if (flag) {
                // Only Selection and Cursor get extra work; any other result of a() goes straight
                // to z.
                if (fieldState.a() == s1.i0_2.Selection) {
                    // r() runs only when both fieldState.l and windowInfo's c hold true;
                    // windowInfo must actually be a g4.u1_2, or the cast throws.
                    if (fieldState.l.value as Boolean && (windowInfo as g4.u1_2).c.value as Boolean) {
                        selectionManager.r()
                    } else {
                        selectionManager.o()
                    }
                    // In Selection mode, m gets the true variant and n the false variant of
                    // c1_2.w, and o is rebuilt from textFieldValue.b; Cursor mode writes only the
                    // true variant, and writes it into o.
                    fieldState.m.value = c1_2.w(selectionManager, true)
                    fieldState.n.value = c1_2.w(selectionManager, false)
                    cursorState.value = q4.q0_2.c(textFieldValue.b)
                } else if (fieldState.a() == s1.i0_2.Cursor) {
                    cursorState.value = c1_2.w(selectionManager, true)
                }
                // z runs for every mode while flag is true, and d() is queried again afterwards
                // instead of reusing layoutProxy.
                s1.w_2.z(fieldState, textFieldValue, offsetMapping)
                val currentProxy: l1_2? = fieldState.d()
                if (currentProxy != null) {
                    val session = fieldState.e
                    // The update requires a session, b() returning true, inner coordinates present
                    // with o() true, and decoration coordinates present; if any check fails,
                    // nothing is sent and no error is raised.
                    if (session != null && fieldState.b()) {
                        val innerCoordinates = currentProxy.b
                        if (innerCoordinates != null && innerCoordinates.o()) {
                            val decorationCoordinates = currentProxy.c
                            if (decorationCoordinates != null) {
                                val layoutResult = currentProxy.a
                                val matrixUpdater = a4.h0_2(4, innerCoordinates)
                                val innerRect = c1_2.A(innerCoordinates)
                                val decorationRect = innerCoordinates.k(decorationCoordinates, false)
                                // Only the session that is still active may receive the update.
                                if (session.a.b.get() == session) {
                                    session.b.e(textFieldValue, offsetMapping, layoutResult, matrixUpdater, innerRect, decorationRect)
                                }
                            }
                        }
                    }
                }
            }
            // This kind always returns Unit, whichever branches ran.
            Unit
        }
    }
}
