/*
 * Draws one row of the results list for an item index. The entry at items[index] is passed to
 * LogsInsightsRow along with the time zone from the custom time range selection state, the
 * expand-all flag, a modifier built with PADDING_S, and a tap-metric callback bound to the view
 * model.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import j1.k2
import app.lazy.layout.b_2
import r2.o2_2
import r2.v0

class ItemsIndexedContentLambda(
    private val items: List<Any?>,
    private val viewModelInlined: LogsInsightsViewModel,
    private val customTimeRangeSelectionStateDelegateInlined: o2_2,
    private val areAllRowsExpandedDelegateInlined: v0,
) : Function4<b_2, Int, r2.l, Int, Unit> {

    override fun invoke(item: b_2, index: Int, composer: r2.l, changed: Int) {
        // Change flags for the item scope and the index
        var changed1 = if ((changed and 0x6) == 0) {
            (if ((composer as r2.o_2).g(item)) 0x4 else 0x2) or changed
        } else {
            changed
        }
        // Example: if changed has no bit in 0x30, the index adds 0x20 when e(index) is true and
        // 0x10 when it is false; if a bit is already set, the index flags are kept as given.
        if ((changed and 0x30) == 0) {
            changed1 = changed1 or if ((composer as r2.o_2).e(index)) 0x20 else 0x10
        }
        val composerImpl = composer as r2.o_2
        // T receives the lowest bit and whether changed1 masked with 0x93 differs from 0x92; for
        // changed1 0x12 the masked value is 0x12, so the second argument is true.
        if (composerImpl.T(changed1 and 0x1, (changed1 and 0x93) != 0x92)) {
            // Each entry of items must be a List, or this cast throws.
            val row = items[index] as List<*>
            composerImpl.c0(-1466766466)
            val timeZone: TimeZoneType =
                `LogsInsightsMainScreenContent$lambda$6`(customTimeRangeSelectionStateDelegateInlined).timeZone
            val areAllRowsExpanded = `LogsInsightsMainScreenContent$lambda$14`(areAllRowsExpandedDelegateInlined)
            val modifier = j1.e_2.H(k2.f(g3.o_2.b, 1.0f), 0.0f, PADDING_S, 1)
            val dirty = composerImpl.i(viewModelInlined)
            var it = composerImpl.Q()
            // The callback is rebuilt only when i(viewModelInlined) is true or the value read by Q
            // equals r2.k_2.a; otherwise the value read back is reused.
            if (dirty || it == r2.k_2.a) {
                it = LogCountlyTapMetricReference(
                    viewModelInlined
                )
                composerImpl.n0(it)
            }
            LogsInsightsRow(
                row,
                timeZone,
                areAllRowsExpanded,
                modifier,
                it as Function2<ACMATapName, String?, Unit>,
                composerImpl,
                3072,
                0
            )
            composerImpl.q(false)
            return
        }
        composerImpl.W()
    }
}
