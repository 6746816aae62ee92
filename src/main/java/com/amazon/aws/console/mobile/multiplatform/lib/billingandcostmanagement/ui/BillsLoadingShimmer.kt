package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.acmaShimmerBrush
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_SHIMMER_AMOUNT_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_SHIMMER_AMOUNT_WIDTH_FRACTION
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_SHIMMER_LINE_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_SHIMMER_SUBTITLE_WIDTH_FRACTION
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_SHIMMER_TITLE_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_SHIMMER_TITLE_WIDTH_FRACTION
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_FILL

/**
 * Placeholder cards shown while bills sections load.
 */
@Composable
fun BillsChargesShimmer() {
    BillsCard {
        ShimmerBar(COST_SHIMMER_TITLE_HEIGHT, COST_SHIMMER_TITLE_WIDTH_FRACTION)
        // Four charge rows, each a name bar and an amount bar at opposite ends.
        repeat(4) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ShimmerBar(COST_SHIMMER_LINE_HEIGHT, COST_SHIMMER_TITLE_WIDTH_FRACTION)
                ShimmerBar(COST_SHIMMER_LINE_HEIGHT, COST_SHIMMER_AMOUNT_WIDTH_FRACTION)
            }
        }
    }
}

@Composable
fun BillsHighestCostShimmer() {
    BillsCard {
        ShimmerBar(COST_SHIMMER_TITLE_HEIGHT, COST_SHIMMER_TITLE_WIDTH_FRACTION)
        // Two equal cards side by side: highest cost by service and by region.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(PADDING_L),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            repeat(2) {
                Column(modifier = Modifier.weight(WEIGHT_FILL), verticalArrangement = Arrangement.spacedBy(PADDING_M)) {
                    ShimmerBar(COST_SHIMMER_LINE_HEIGHT, COST_SHIMMER_AMOUNT_WIDTH_FRACTION)
                    ShimmerBar(COST_SHIMMER_AMOUNT_HEIGHT)
                }
            }
        }
    }
}

@Composable
fun BillsSummaryShimmer() {
    BillsCard {
        ShimmerBar(COST_SHIMMER_LINE_HEIGHT, COST_SHIMMER_AMOUNT_WIDTH_FRACTION)
        ShimmerBar(COST_SHIMMER_AMOUNT_HEIGHT, COST_SHIMMER_SUBTITLE_WIDTH_FRACTION)
        ShimmerBar(COST_SHIMMER_LINE_HEIGHT, COST_SHIMMER_TITLE_WIDTH_FRACTION)
    }
}

/** A rounded shimmer bar [height] high; [widthFraction] of the available width, full width by default. */
@Composable
private fun ShimmerBar(height: Dp, widthFraction: Float = 1.0f) {
    Box(
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .height(height)
            .clip(RoundedCornerShape(CORNER_RADIUS_M))
            .background(acmaShimmerBrush()),
    )
}
