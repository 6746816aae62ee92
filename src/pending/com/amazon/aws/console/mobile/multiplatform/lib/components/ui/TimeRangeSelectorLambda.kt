/*
 * Packs several different one-argument callbacks into one Function1 class: each public constructor
 * fixes a caseIndex and stores its captured arguments in four untyped slots plus a flag, and
 * invoke casts the slots back and runs the matching branch. Slot order often differs from
 * constructor parameter order, so each cast in invoke must follow the mapping in that
 * constructor's this(...) call, or a ClassCastException surfaces only when the lambda is called.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.lazyChartList
import kotlin.jvm.internal.Ref

/** Shared body of several one-argument lambdas; [caseIndex] selects which one runs. */
class TimeRangeSelectorLambda private constructor(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val third: Any?,
    val fourth: Any?,
) : Function1<Any?, Unit> {

    /**
     * Case 2: expandedSource goes to first, scaleState to second, alphaState to third and
     * originState to fourth.
     */
    constructor(
        flag: Boolean,
        expandedSource: b1.p0_2,
        originState: r2.v0<*>,
        scaleState: b1.v1_2,
        alphaState: b1.v1_2,
    ) : this(2, expandedSource, scaleState, flag, alphaState, originState)

    /**
     * Case 1: rangeStart and rangeEnd land in third and fourth and may both be null.
     */
    constructor(
        list: List<*>,
        flag: Boolean,
        selectionState: CustomTimeRangeSelectionState,
        rangeStart: Long?,
        rangeEnd: Long?,
    ) : this(1, list, selectionState, flag, rangeStart, rangeEnd)

    /**
     * Case 0: pattern is stored in third, after both callbacks, so invoke must reorder it back
     * between them.
     */
    constructor(
        firstCallback: Function1<*, *>,
        pattern: gt.o_2,
        secondCallback: Function1<*, *>,
        flag: Boolean,
        state: r2.v0<*>,
    ) : this(0, firstCallback, secondCallback, flag, pattern, state)

    constructor(
        firstRef: Ref.BooleanRef,
        secondRef: Ref.BooleanRef,
        handler: t7.e_2,
        flag: Boolean,
        callback: js.l,
    ) : this(3, firstRef, secondRef, flag, handler, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(entry: Any?) {
        // An index outside 0..3 matches no branch, so the call does nothing.
        when (caseIndex) {
            3 -> {
                // Both refs are set to true before n runs, so they already read true while the
                // handler executes.
                val item = entry as o7.k_2
                (first as Ref.BooleanRef).element = true
                (second as Ref.BooleanRef).element = true
                (third as t7.e_2).n(
                    item,
                    flag,
                    fourth as js.l,
                )
            }
            2 -> {
                val expandedState = (first as b1.p0_2).x
                val scaleState = second as r2.o2_2<*>
                val alphaState = third as r2.o2_2<*>
                val originState = fourth as r2.v0<*>
                val layer = entry as n3.n0_2

                // Flag false takes the scale from scaleState; flag true gives 1 when expanded and
                // 0.8 when collapsed.
                val scale = when {
                    !flag -> (scaleState.value as Number).toFloat()
                    expandedState.value as Boolean -> 1f
                    else -> 0.8f
                }
                layer.l(scale)
                layer.m(scale)
                // Same rule: flag false uses alphaState, otherwise collapsed gives 0 and expanded
                // 1, so with flag true a collapsed layer gets scale 0.8 and 0 here.
                layer.c(
                    when {
                        !flag -> (alphaState.value as Number).toFloat()
                        !(expandedState.value as Boolean) -> 0f
                        else -> 1f
                    },
                )
                layer.v((originState.value as n3.u0_2).a)
            }

            // All captured values and the incoming l1.s_2 are forwarded unchanged to
            // lazyChartList.
            1 -> lazyChartList(
                first as List<*>,
                flag,
                second as CustomTimeRangeSelectionState,
                third as Long?,
                fourth as Long?,
                entry as l1.s_2,
            )

            // The argument must be a String; first and third are swapped back into parameter
            // order.
            0 -> onRelativeTimeAmountChanged(
                first as (Any?) -> Unit,
                third as gt.o_2,
                second as (Any?) -> Unit,
                flag,
                fourth as r2.v0<Boolean>,
                entry as String,
            )
        }
    }
}
