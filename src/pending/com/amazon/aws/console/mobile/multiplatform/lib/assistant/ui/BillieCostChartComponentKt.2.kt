package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartSpec
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.xLabel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

private val GROUPED_PLOT_HEIGHT: Dp = 220.dp
// -----------------------------------------------------------------------------
// Line / area over time
// -----------------------------------------------------------------------------

private val LINE_X_SLOT_WIDTH: Dp = 36.dp
private val LINE_STROKE_WIDTH: Dp = 2.dp
private val LINE_DOT_RADIUS: Dp = 3.dp
private val LINE_DOT_RADIUS_ACTIVE: Dp = 4.dp
private val LINE_CROSSHAIR_DASH: Dp = 4.dp

/**
 * Line / area over time, drawn as a `Canvas` polyline with a Y-axis rail and an
 * X-axis label row.
 */
@Composable
private fun linePlot(
    spec: BillieChartSpec,
    trackDetailContent: (String, Double) -> Unit,
) {
    val seriesList = spec.series
    val labels =
        remember(spec) {
            seriesList
                .firstOrNull()
                ?.data
                ?.map { it.xLabel(spec.granularity) }
                ?: emptyList()
        }
    val count = labels.size
    // With no labels there is no slot width to divide by, so nothing is rendered, not even the
    // legend or axis title.
    if (count == 0) return

    val maxY =
        remember(spec) {
            seriesList.maxOfOrNull { s -> s.data.maxOfOrNull { it.y } ?: 0.0 } ?: 0.0
        }
    // Rounds the peak up to a readable axis maximum that the Y rail and yAt() both use, so dots
    // line up with the rail ticks. When every value is 0 or no series has data, maxY is 0.0 and
    // yAt() pins points to the bottom edge.
    val axisMax = remember(maxY) { maxY.niceCeiling(6) }
    val colors = ACMAColors.costExplorerChartColors
    val gridLine = colorScheme().material.onSurfaceVariant
    val activeColor = colorScheme().material.surface
    val scrollState = rememberScrollState()

    // Single-select; tapping the selected date again clears it.
    var selectedIndex by remember { mutableStateOf<Int?>(null) }
    // The plot grows by one fixed slot per date, so long ranges scroll horizontally instead of
    // squeezing points together. For example, 30 dates give a 1080 dp wide canvas.
    val plotWidth = LINE_X_SLOT_WIDTH * count

    Column(
        modifier = Modifier.fillMaxWidth().padding(PADDING_L, PADDING_M),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(modifier = Modifier.fillMaxWidth(1f), verticalAlignment = Alignment.Top) {
            Box(modifier = Modifier.height(GROUPED_PLOT_HEIGHT)) {
                // The rail stays outside the horizontal scroll so the Y scale remains visible
                // while dates scroll.
                groupedYAxisRail(axisMax)
            }
            Column(modifier = Modifier.weight(1f).horizontalScroll(scrollState), verticalArrangement = Arrangement.Top) {
                Box(
                    modifier = Modifier.width(plotWidth).height(GROUPED_PLOT_HEIGHT),
                ) {
                    // Gridlines go first so the crosshair and lines are drawn over them.
                    groupedGridlines()

                    // Crosshair for the selected date, then series polylines + dots,
                    // then the active-point overlay.
                    androidx.compose.foundation.Canvas(
                        modifier = Modifier.matchParentSize(),
                        onDraw = {
                            val w = size.width / count
                            val stroke = LINE_STROKE_WIDTH.toPx()

                            fun xAt(i: Int) = (i + 0.5f) * w

                            fun yAt(value: Double) =
                                if (axisMax <= 0.0) {
                                    // A zero or negative axis maximum would divide by zero, so
                                    // every point is drawn on the baseline.
                                    size.height
                                } else {
                                    // Maps value to height top-down: with axisMax 100 and a value
                                    // of 25, y is 0.75 of the height. The clamp keeps negative
                                    // values on the bottom edge and values above axisMax on the
                                    // top edge.
                                    size.height * (1f - (value / axisMax).toFloat()).coerceIn(0f, 1f)
                                }

                            val crosshairIndex = selectedIndex
                            if (crosshairIndex != null) {
                                drawLine(
                                    color = gridLine,
                                    start = Offset(xAt(crosshairIndex), 0f),
                                    end = Offset(xAt(crosshairIndex), size.height),
                                    strokeWidth = stroke / 2f,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(LINE_CROSSHAIR_DASH.toPx(), LINE_CROSSHAIR_DASH.toPx()), 0f),
                                )
                            }

                            seriesList.forEachIndexed { sIdx, s ->
                                val color = colors[sIdx % colors.size]
                                val path = Path()
                                s.data.forEachIndexed { i, dp ->
                                    val x = xAt(i)
                                    val y = yAt(dp.y)
                                    // The first point starts the path. Each later point extends
                                    // it, so gaps in the index order are not represented.
                                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                                }
                                drawPath(
                                    path = path,
                                    color = color,
                                    alpha = 1f,
                                    style = Stroke(width = stroke, cap = StrokeCap.Round, join = StrokeJoin.Round),
                                )
                                // Data point dots on every line series.
                                s.data.forEachIndexed { i, dp ->
                                    drawCircle(
                                        color = color,
                                        radius = LINE_DOT_RADIUS.toPx(),
                                        center = Offset(xAt(i), yAt(dp.y)),
                                    )
                                }
                            }

                            val activeIndex = selectedIndex
                            if (activeIndex != null) {
                                val i = activeIndex
                                seriesList.forEachIndexed { sIdx, s ->
                                    val dp = s.data.getOrNull(i) ?: return@forEachIndexed
                                    val cx = xAt(i)
                                    val cy = yAt(dp.y)
                                    // The surface-coloured fill hides the smaller plain dot
                                    // underneath, so the outlined ring that follows reads as
                                    // hollow.
                                    drawCircle(color = activeColor, radius = LINE_DOT_RADIUS_ACTIVE.toPx(), center = Offset(cx, cy))
                                    drawCircle(
                                        color = colors[sIdx % colors.size],
                                        radius = LINE_DOT_RADIUS_ACTIVE.toPx(),
                                        center = Offset(cx, cy),
                                        style = Stroke(width = stroke),
                                    )
                                }
                            }
                        },
                    )

                    // Transparent per-date tap targets for single-select highlight.
                    Row(
                        modifier = Modifier.matchParentSize(),
                    ) {
                        // Tap targets use the same slot width as xAt(), so slot i is centred on
                        // point i.
                        for (i in 0 until count) {
                            val date = labels[i]
                            // The value for each date is the sum across all series. A series that
                            // lacks the index adds 0.
                            val daily = seriesList.sumOf { s -> s.data.getOrNull(i)?.y ?: 0.0 }
                            Box(
                                modifier =
                                    Modifier
                                        .width(LINE_X_SLOT_WIDTH)
                                        .fillMaxHeight()
                                        .clickable(
                                            onClickLabel = date,
                                            onClick = {
                                                selectedIndex = if (selectedIndex == i) null else i
                                                trackDetailContent(date, daily)
                                            },
                                        ).semantics(mergeDescendants = true) {
                                            contentDescription = "$date: $daily"
                                        },
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(PADDING_S))

                // X-axis date labels in a dedicated container, under the plot area only (not the rail).
                Row(
                    modifier = Modifier,
                ) {
                    // Labels reuse the slot width so each one sits centred under its point. A long
                    // label is ellipsized rather than widening the slot.
                    labels.forEachIndexed { i, date ->
                        Text(
                            text = date,
                            modifier = Modifier.width(LINE_X_SLOT_WIDTH),
                            style =
                                ACMATypography.labelSmall.copy(
                                    fontWeight =
                                        if (selectedIndex == i) {
                                            FontWeight.SemiBold
                                        } else {
                                            FontWeight.Normal
                                        },
                                ),
                            color = colorScheme().material.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(PADDING_M))

        // Axis label.
        Text(
            text = Strings.BILLIE_CHART_COST_USD.localized(),
            modifier = Modifier.fillMaxWidth(),
            style =
                ACMATypography.labelSmall.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
            color = colorScheme().material.onSurface,
            textAlign = TextAlign.Center,
        )

        val sel = selectedIndex
        if (sel != null) {
            Spacer(modifier = Modifier.height(PADDING_M))
            // The breakdown is shown only while a date is selected. orEmpty() gives a blank title
            // if the index has no label.
            multiSeriesBreakdownCard(
                labels.getOrNull(sel).orEmpty(),
                seriesList,
                sel,
                false,
            )
        }

        legendGrid(seriesList)
    }
}
