/*
 * Packs several two-argument callbacks into one Function2: the constructor stores a caseIndex and
 * two captured values, and invoke casts them together with both call arguments and forwards
 * everything to the function picked by the index. Most branches take an r2.l and an Int as call
 * arguments.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.AbsoluteTimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.HomeScreenWidgetModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent
import com.amazon.aws.miroza.ActionDispatchKt

/** Shared body of several two-argument lambdas; [caseIndex] selects which one runs. */
class UiComponentLambda(val caseIndex: Int, val first: Any?, val second: Any?) :
    Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(entry: Any?, extra: Any?) {
        // Indices 0 to 6 each have a named target; any other index, negative included, falls to
        // invokeTooltipContent instead of being ignored.
        when (caseIndex) {
            // A wrong argument type, or a null extra, makes the cast throw when the lambda is
            // called.
            6 -> tableBody(
                first as TableComponent,
                second as xd.a_2,
                entry as r2.l,
                extra as Int,
            )

            5 -> renderTabButtons(
                first as TabBarComponent,
                second as o1.z_2,
                entry as r2.l,
                extra as Int,
            )

            // Case 4 and case 0 both expect a g3.r_2 in first but differ in what second holds.
            4 -> rowContent(
                first as g3.r_2,
                second as vh.a_2,
                entry as r2.l,
                extra as Int,
            )

            3 -> renderClickableRow(
                first as RowStatisticGridComponent,
                second as ActionDispatchKt,
                entry as r2.l,
                extra as Int,
            )

            // The only branch whose call arguments are not r2.l and Int: entry is the absolute
            // range and extra the relative one, passed alongside both captured Boolean states.
            2 -> updateTimeRanges(
                first as r2.v0<Boolean>,
                second as r2.v0<Boolean>,
                entry as AbsoluteTimeRange,
                extra as RelativeTimeRange,
            )

            // Case 1 expects first to be a two-argument function and second the extended color
            // scheme.
            1 -> renderLeadingIcon(
                first as (Any?, Any?) -> Unit,
                second as ACMAColors.ExtendedColorScheme,
                entry as r2.l,
                extra as Int,
            )

            0 -> homeScreenWidgetBody(
                first as g3.r_2,
                second as HomeScreenWidgetModel,
                entry as r2.l,
                extra as Int,
            )

            else -> invokeTooltipContent(
                first as kotlin.jvm.internal.x_2,
                second as xs.a_2,
                entry as r2.l,
                extra as Int,
            )
        }
    }
}
