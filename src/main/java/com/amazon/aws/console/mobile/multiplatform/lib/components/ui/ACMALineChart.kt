package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.amazon.aws.console.mobile.multiplatform.lib.theme.BACK_TO_TOP_INITIAL_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CHART_ANIMATION_DELAY
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CHART_CURVE_CONTROL_DIVISOR
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CHART_GRADIENT_PRIMARY_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CHART_GRADIENT_SECONDARY_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CHART_LABEL_HELPER_PADDING
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CHART_POPUP_ANIMATION_DURATION
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CHART_THRESHOLD_ANIMATION_DURATION
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DASHED_LINE_WIDTH
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import ir.ehsannarmani.compose_charts.components.ChartLabels
import ir.ehsannarmani.compose_charts.components.LabelHelper
import ir.ehsannarmani.compose_charts.extensions.calculateOffset
import ir.ehsannarmani.compose_charts.extensions.spaceBetween
import ir.ehsannarmani.compose_charts.extensions.split
import ir.ehsannarmani.compose_charts.models.DividerProperties
import ir.ehsannarmani.compose_charts.models.LabelHelperProperties
import ir.ehsannarmani.compose_charts.models.DotProperties
import ir.ehsannarmani.compose_charts.models.DrawStyle
import ir.ehsannarmani.compose_charts.models.GridProperties
import ir.ehsannarmani.compose_charts.models.ZeroLineProperties
import ir.ehsannarmani.compose_charts.models.IndicatorPosition
import ir.ehsannarmani.compose_charts.models.LabelProperties
import ir.ehsannarmani.compose_charts.models.IndicatorProperties
import ir.ehsannarmani.compose_charts.models.PopupContentBuilderScope
import ir.ehsannarmani.compose_charts.models.PopupProperties
import ir.ehsannarmani.compose_charts.models.AnimationMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Renders animated line charts with gradients, gap indicators, a threshold line, indicators and pop-up value displays.
 *
 * @param modifier The modifier to apply to the chart.
 * @param data The list of lines to draw on the chart.
 * @param startTime The start of the x-axis range the chart will display.
 * @param endTime The end of the x-axis range the chart will display.
 * @param gapThreshold The largest time distance between two points that are still joined. If null, every line is drawn as one segment.
 * @param curvedEdges Whether lines that allow curved edges are drawn with curves.
 * @param animationDelay The delay before the line animations start.
 * @param animationMode Defines how the lines are animated.
 * @param dividerProperties Defines the axis divider lines.
 * @param gridProperties Defines the grid lines.
 * @param zeroLineProperties Defines the zero line.
 * @param indicatorProperties Defines the value indicators beside the chart.
 * @param labelHelperProperties Defines the legend above the chart.
 * @param labelHelperPadding The space between the legend and the chart.
 * @param textMeasurer Text measurer for measuring the text of the chart.
 * @param popupProperties Default properties of the popups, used for lines without their own.
 * @param dotProperties Default properties of the hovered dots, used for lines without their own.
 * @param labelProperties Defines the labels below the chart.
 * @param threshold An optional value that is drawn as a horizontal line on the chart.
 * @param maxValue The max value allowed on the chart.
 * @param showGaps Whether a dashed line is drawn across the gaps between segments.
 * @param gapColor The color of the gap lines.
 * @param minValue The min value allowed on the chart.
 * @param thresholdColor The color of the threshold line.
 * @param thresholdWidth The stroke width of the threshold line.
 * @param thresholdPathEffect The path effect of the threshold line.
 * @param timestampFormatter Formats the timestamp shown in the popups.
 *
 * @throws IllegalArgumentException if any check fails.
 */
@Composable
fun ACMALineChart(
    modifier: Modifier = Modifier,
    data: List<ACMALine>,
    startTime: Long,
    endTime: Long,
    gapThreshold: Long? = null,
    curvedEdges: Boolean = true,
    animationDelay: Long = CHART_ANIMATION_DELAY.toLong(),
    animationMode: AnimationMode = AnimationMode.Together(delayBuilder = { 0L }),
    dividerProperties: DividerProperties = DividerProperties(),
    gridProperties: GridProperties = GridProperties(),
    zeroLineProperties: ZeroLineProperties = ZeroLineProperties(),
    indicatorProperties: IndicatorProperties = IndicatorProperties(textStyle = TextStyle.Default, padding = PADDING_L),
    labelHelperProperties: LabelHelperProperties = LabelHelperProperties(),
    labelHelperPadding: Dp = CHART_LABEL_HELPER_PADDING,
    textMeasurer: TextMeasurer = rememberTextMeasurer(),
    popupProperties: PopupProperties = PopupProperties(
        textStyle = TextStyle.Default.copy(color = Color.White, fontSize = PADDING_M_L.value.sp),
    ),
    dotProperties: DotProperties = DotProperties(
        radius = PADDING_S,
        color = SolidColor(Color.White),
        strokeWidth = PADDING_XS,
        strokeColor = SolidColor(Color.Red),
    ),
    labelProperties: LabelProperties = LabelProperties(enabled = false),
    threshold: Double? = null,
    maxValue: Double = max(
        (data.flatMap { it.dataPoints }.maxOfOrNull { it.value } ?: 100.0) * 1.05,
        threshold ?: Double.MIN_VALUE,
    ),
    showGaps: Boolean = true,
    gapColor: Color = Color.Gray.copy(alpha = BACK_TO_TOP_INITIAL_ALPHA),
    minValue: Double = min(
        if (data.flatMap { it.dataPoints }.any { it.value < 0.0 }) {
            // The axis starts at zero unless some value is negative, in which case it starts at
            // the lowest value. A negative threshold below that lowers it further.
            data.flatMap { it.dataPoints }.minOfOrNull { it.value } ?: 0.0
        } else {
            0.0
        },
        threshold ?: Double.MAX_VALUE,
    ),
    thresholdColor: Color = Color.White,
    thresholdWidth: Dp = PADDING_XS,
    thresholdPathEffect: PathEffect = PathEffect.dashPathEffect(floatArrayOf(DASHED_LINE_WIDTH, DASHED_LINE_WIDTH), 0f),
    timestampFormatter: (Long) -> String = { it.toString() },
) {
    // generatePathData divides by endTime - startTime, so an equal or reversed range is rejected
    // here.
    require(endTime > startTime) { "End time must be greater than start time" }
    if (data.isNotEmpty()) {
        val values = data.flatMap { line -> line.dataPoints.map { it.value } }
        if (values.isNotEmpty()) {
            // values is not empty here, so the ?: 0.0 fallbacks are never used.
            require(minValue <= (values.minOrNull() ?: 0.0)) {
                "Chart data must be at least $minValue (Specified Min Value)"
            }
            require(maxValue >= (values.maxOrNull() ?: 0.0)) {
                "Chart data must be at most $maxValue (Specified Max Value)"
            }
        }
    }
    threshold?.let {
        // The default min and max already include the threshold. Example: data up to 50 with
        // threshold 80 gives maxValue max(52.5, 80) = 80. Only explicit bounds can fail this
        // check.
        require(it in minValue..maxValue) {
            "Threshold value $it must be between minValue ($minValue) and maxValue ($maxValue)"
        }
    }

    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val pathMeasure = remember { PathMeasure() }
    val popupAnimation = remember { Animatable(0f) }
    val zeroLineAnimation = remember { Animatable(0f) }
    val thresholdLineAnimation = remember { Animatable(0f) }
    // The width is written during drawing and read by ChartLabels. The first composition therefore
    // sees 0, and the labels update after the first frame.
    val chartWidth = remember { mutableFloatStateOf(0f) }
    // Outer index is the line, inner index is the point.
    val dotAnimators = remember { mutableStateListOf<List<Animatable<Float, AnimationVector1D>>>() }
    val popups = remember { mutableStateListOf<ACMAPopup>() }
    val popupPositionAnimators = remember {
        mutableStateListOf<Pair<Animatable<Float, AnimationVector1D>, Animatable<Float, AnimationVector1D>>>()
    }
    val linesPathData = remember { mutableStateListOf<ACMAPathData>() }
    // Each pair is (line index, point index) of a point that is currently selected.
    val selectedIndices = remember { mutableStateListOf<Pair<Int, Int>>() }

    val indicators = remember(indicatorProperties.indicators, minValue, maxValue) {
        // Explicit indicator values win. Otherwise count values are spread between minValue and
        // maxValue.
        indicatorProperties.indicators.ifEmpty {
            split(indicatorProperties.count, minValue, maxValue)
        }
    }
    // Width of the widest indicator label plus its padding
    val indicatorAreaWidth = remember {
        if (indicatorProperties.enabled) {
            // indicators must not be empty while indicators are enabled, because maxOf throws on
            // an empty list.
            indicators.maxOf { textMeasurer.measure(indicatorProperties.contentBuilder(it)).size.width } +
                with(density) { indicatorProperties.padding.toPx() }
        } else {
            0f
        }
    }
    // Labels below the chart are shifted by the indicator width only when the indicators sit to
    // the left of the canvas.
    val xPadding = remember {
        if (indicatorProperties.enabled && indicatorProperties.position == IndicatorPosition.Horizontal.Start) {
            indicatorAreaWidth
        } else {
            0f
        }
    }

    // Keyed on Unit, the zero line sweeps in only once, on first composition.
    LaunchedEffect(Unit) {
        if (zeroLineProperties.enabled) {
            zeroLineAnimation.snapTo(0f)
            zeroLineAnimation.animateTo(1f, animationSpec = zeroLineProperties.animationSpec)
        }
    }

    // Resetting to 0 first makes the threshold line sweep in again from the left each time the
    // value changes.
    LaunchedEffect(threshold) {
        if (threshold != null) {
            thresholdLineAnimation.snapTo(0f)
            thresholdLineAnimation.animateTo(1f, animationSpec = tween(CHART_THRESHOLD_ANIMATION_DURATION))
        }
    }

    // One dot animator per point, grouped by line index. It is rebuilt whenever data changes, so
    // indices match linesPathData.
    LaunchedEffect(data) {
        dotAnimators.clear()
        launch {
            data.forEach { line ->
                dotAnimators.add(line.dataPoints.map { Animatable(0f) })
            }
        }
    }

    LaunchedEffect(data) {
        delay(animationDelay)

        val animateStroke: suspend (ACMALine) -> Unit = { line ->
            line.strokeProgress.animateTo(1f)
        }
        val animateGradient: suspend (ACMALine) -> Unit = { line ->
            line.gradientProgress.animateTo(1f)
        }

        // Together starts every line at once, each after its own delayBuilder delay. Other modes
        // animate the lines one after another. Stroke and gradient run in parallel.
        launch {
            when (animationMode) {
                is AnimationMode.Together -> data.forEachIndexed { index, line ->
                    launch {
                        delay(animationMode.delayBuilder(index))
                        animateStroke(line)
                    }
                }

                else -> data.forEach { animateStroke(it) }
            }
        }
        launch {
            when (animationMode) {
                is AnimationMode.Together -> data.forEachIndexed { index, line ->
                    launch {
                        delay(animationMode.delayBuilder(index))
                        animateGradient(line)
                    }
                }

                else -> data.forEach { animateGradient(it) }
            }
        }
    }

    // Clearing the cached paths makes the Canvas rebuild them with the new scale, range and gap
    // rule.
    LaunchedEffect(data, minValue, maxValue, startTime, endTime, gapThreshold) {
        linesPathData.clear()
    }

    // This is a plain local, not state. Toggling it never triggers recomposition; it only tells
    // the tap handler whether to show or hide.
    var isPopupShown = false

    suspend fun hidePopup() {
        // The fade-out finishes before the lists are cleared, so the popups stay drawn while their
        // alpha falls to 0.
        popupAnimation.animateTo(0f, animationSpec = tween(CHART_POPUP_ANIMATION_DURATION))
        popups.clear()
        selectedIndices.clear()
        popupPositionAnimators.clear()
    }

    // Shows, for every line with popups enabled, the point closest to the given position
    fun PointerInputScope.showPopup(size: IntSize, position: Offset) {
        popups.clear()
        selectedIndices.clear()
        data.forEachIndexed { dataIndex, line ->
            val properties = line.popupProperties ?: popupProperties
            if (properties.enabled) {
                // Touch x is clamped to the canvas width. The nearest point is then chosen by
                // straight-line distance in both x and y, so the touch height also counts.
                val x = position.x.coerceIn(0f, size.width.toFloat())
                val pathData = linesPathData.getOrNull(dataIndex)
                if (pathData != null) {
                    var closestDistance = Float.MAX_VALUE
                    var closestIndex = -1
                    pathData.dataPoints.forEachIndexed { pointIndex, point ->
                        val pointX = pathData.xPositions.getOrNull(pointIndex)
                        if (pointX != null) {
                            val height = size.height.toFloat()
                            // The canvas y grows downwards, so the scaled value is subtracted from
                            // the height. createSegmentPath uses the same rule, which keeps the
                            // popup on the line.
                            val pointY = height -
                                calculateOffset(maxValue, minValue, height, point.value.toFloat()).toFloat()
                            val dx = pointX - x
                            val dy = pointY - position.y
                            val distance = sqrt(dy * dy + dx * dx)
                            if (distance < closestDistance) {
                                closestDistance = distance
                                closestIndex = pointIndex
                            }
                        }
                    }
                    if (closestIndex >= 0) {
                        val point = pathData.dataPoints[closestIndex]
                        val height = size.height.toFloat()
                        val pointY = height -
                            calculateOffset(maxValue, minValue, height, point.value.toFloat()).toFloat()
                        popups.add(
                            ACMAPopup(
                                properties,
                                Offset(pathData.xPositions[closestIndex], pointY),
                                point.value,
                                point.timestamp,
                                dataIndex,
                                closestIndex,
                            ),
                        )
                        selectedIndices.add(dataIndex to closestIndex)
                        // Position animators only grow while a popup is shown. Popup i always uses
                        // animator i, and the list is cleared only in hidePopup.
                        if (popupPositionAnimators.size < popups.size) {
                            repeat(popups.size - popupPositionAnimators.size) {
                                popupPositionAnimators.add(Animatable(0f) to Animatable(0f))
                            }
                        }
                    }
                }
            }
        }
        scope.launch {
            // Drag events arrive many times per second. This check keeps the fade-in from
            // restarting once it is running or done.
            if (popupAnimation.value != 1f && !popupAnimation.isRunning) {
                popupAnimation.animateTo(1f, animationSpec = popupProperties.animationSpec)
            }
        }
    }

    Column(modifier = modifier) {
        if (labelHelperProperties.enabled) {
            LabelHelper(
                data.map { it.label to it.color },
                labelHelperProperties.textStyle,
                labelHelperProperties.labelCountPerLine,
            )
            Spacer(modifier = Modifier.height(labelHelperPadding))
        }
        Row(modifier = Modifier.fillMaxSize().weight(1f)) {
            if (indicatorProperties.enabled) {
                if (indicatorProperties.position == IndicatorPosition.Horizontal.Start) {
                    Indicators(indicators = indicators, indicatorProperties = indicatorProperties)
                    Spacer(modifier = Modifier.width(indicatorProperties.padding))
                }
            }
            // Forcing left-to-right keeps time running left to right and stops x positions from
            // being mirrored in right-to-left layouts.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Canvas(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .pointerInput(data, minValue, maxValue, linesPathData) {
                            detectDragGestures(
                                onDragEnd = { scope.launch { hidePopup() } },
                                onDrag = { change, _ -> showPopup(size, change.position) },
                            )
                        }
                        .pointerInput(data, minValue, maxValue, linesPathData) {
                            detectTapGestures { offset ->
                                if (isPopupShown) {
                                    scope.launch { hidePopup() }
                                } else {
                                    showPopup(size, offset)
                                }
                                isPopupShown = !isPopupShown
                            }
                        },
                ) {
                    val chartAreaHeight = size.height
                    chartWidth.floatValue = size.width

                    // Path data needs the canvas size, so it is built here in the draw phase. The
                    // LaunchedEffect that clears linesPathData makes this branch run again on the
                    // next frame.
                    if (linesPathData.isEmpty() || linesPathData.size != data.size) {
                        linesPathData.addAll(
                            data.map { line ->
                                generatePathData(
                                    line = line,
                                    startTime = startTime,
                                    endTime = endTime,
                                    gapThreshold = gapThreshold,
                                    maxValue = maxValue.toFloat(),
                                    minValue = minValue.toFloat(),
                                    size = size.copy(height = chartAreaHeight),
                                    curvedEdges = line.curvedEdges && curvedEdges,
                                )
                            },
                        )
                    }

                    val indicatorPosition = indicatorProperties.position
                    val xAxisGrid = gridProperties.xAxisProperties
                    val yAxisGrid = gridProperties.yAxisProperties
                    val gridSize = size.copy(height = chartAreaHeight)
                    val gridEnabled = gridProperties.enabled
                    val dividerEnabled = dividerProperties.enabled
                    val yAxisDivider = dividerProperties.yAxisProperties
                    val xAxisDivider = dividerProperties.xAxisProperties
                    val xAxisLineCount = xAxisGrid.lineCount
                    val yAxisLineCount = yAxisGrid.lineCount
                    val xAxisPathEffect = xAxisGrid.style.pathEffect
                    val yAxisPathEffect = yAxisGrid.style.pathEffect

                    if (xAxisGrid.enabled && gridEnabled) {
                        for (index in 0 until xAxisLineCount) {
                            val y = spaceBetween(xAxisLineCount, gridSize.height, index)
                            drawLine(
                                brush = xAxisGrid.color,
                                start = Offset(0f, y),
                                end = Offset(gridSize.width, y),
                                strokeWidth = xAxisGrid.thickness.toPx(),
                                pathEffect = xAxisPathEffect,
                            )
                        }
                    }
                    if (yAxisGrid.enabled && gridEnabled) {
                        for (index in 0 until yAxisLineCount) {
                            val x = spaceBetween(yAxisLineCount, gridSize.width, index)
                            drawLine(
                                brush = yAxisGrid.color,
                                start = Offset(x, 0f),
                                end = Offset(x, gridSize.height),
                                strokeWidth = yAxisGrid.thickness.toPx(),
                                pathEffect = yAxisPathEffect,
                            )
                        }
                    }
                    if (xAxisDivider.enabled && dividerEnabled) {
                        // The divider sits on the edge where the indicators are placed: top for
                        // Vertical.Top, otherwise the bottom.
                        val y = if (indicatorPosition == IndicatorPosition.Vertical.Top) 0f else gridSize.height
                        drawLine(
                            brush = xAxisDivider.color,
                            start = Offset(0f, y),
                            end = Offset(gridSize.width, y),
                            strokeWidth = xAxisDivider.thickness.toPx(),
                            pathEffect = xAxisDivider.style.pathEffect,
                        )
                    }
                    if (yAxisDivider.enabled && dividerEnabled) {
                        // The divider sits at the right edge when the indicators are at the end,
                        // otherwise at the left.
                        val x = if (indicatorPosition == IndicatorPosition.Horizontal.End) gridSize.width else 0f
                        drawLine(
                            brush = yAxisDivider.color,
                            start = Offset(x, 0f),
                            end = Offset(x, gridSize.height),
                            strokeWidth = yAxisDivider.thickness.toPx(),
                            pathEffect = yAxisDivider.style.pathEffect,
                        )
                    }

                    fun drawZeroLine() {
                        val y = chartAreaHeight -
                            calculateOffset(maxValue, minValue, chartAreaHeight, 0f).toFloat()
                        drawLine(
                            brush = zeroLineProperties.color,
                            start = Offset(0f, y),
                            end = Offset(zeroLineAnimation.value * size.width, y),
                            strokeWidth = zeroLineProperties.thickness.toPx(),
                            pathEffect = zeroLineProperties.style.pathEffect,
                        )
                    }

                    fun drawThresholdLine() = threshold?.let { value ->
                        val y = chartAreaHeight -
                            calculateOffset(maxValue, minValue, chartAreaHeight, value.toFloat()).toFloat()
                        drawLine(
                            color = thresholdColor,
                            start = Offset(0f, y),
                            end = Offset(thresholdLineAnimation.value * size.width, y),
                            strokeWidth = thresholdWidth.toPx(),
                            pathEffect = thresholdPathEffect,
                        )
                    }

                    // The zero and threshold lines are drawn before the data, so the lines paint
                    // over them.
                    if (zeroLineProperties.enabled) {
                        drawZeroLine()
                    }
                    drawThresholdLine()

                    // If a line has no path data yet, return@Canvas ends the whole frame. Later
                    // lines and all popups are then skipped, not just this line.
                    data.forEachIndexed { index, line ->
                        val pathData = linesPathData.getOrNull(index) ?: return@Canvas

                        // Dashed lines across the gaps between segments
                        if (showGaps && pathData.segments.size > 1) {
                            pathData.segments.forEach { segment ->
                                if (segment.endIndex < pathData.dataPoints.size - 1) {
                                    val startX = pathData.xPositions[segment.endIndex]
                                    val endX = pathData.xPositions[segment.endIndex + 1]
                                    // Gap lines are drawn at half the chart height, not at any
                                    // data value.
                                    val y = chartAreaHeight / 2
                                    drawLine(
                                        color = gapColor,
                                        start = Offset(startX, y),
                                        end = Offset(endX, y),
                                        strokeWidth = DIVIDER.toPx(),
                                        pathEffect = PathEffect.dashPathEffect(
                                            floatArrayOf(DASHED_LINE_WIDTH, DASHED_LINE_WIDTH),
                                            0f,
                                        ),
                                    )
                                }
                            }
                        }

                        pathData.segments.forEach { segment ->
                            val segmentPath = Path()
                            pathMeasure.setPath(segment.path, false)
                            val length = pathMeasure.length
                            // Only the first strokeProgress * length of the segment is drawn,
                            // which gives the draw-in animation. Example: length 400 and progress
                            // 0.25 draws the first 100 px.
                            pathMeasure.getSegment(0f, line.strokeProgress.value * length, segmentPath)
                            when (val drawStyle = line.drawStyle) {
                                is DrawStyle.Stroke -> {
                                    drawPath(
                                        path = segmentPath,
                                        brush = line.color,
                                        style = Stroke(
                                            width = drawStyle.width.toPx(),
                                            pathEffect = drawStyle.strokeStyle.pathEffect,
                                        ),
                                    )
                                    // The fill is drawn only when both gradient colours are set.
                                    if (line.firstGradientFillColor != null && line.secondGradientFillColor != null) {
                                        // The gradient fills the whole segment path, not the
                                        // partial stroke. It fades in through gradientProgress
                                        // alpha instead of growing with the line.
                                        drawGradient(
                                            path = segment.path,
                                            firstColor = line.firstGradientFillColor,
                                            secondColor = line.secondGradientFillColor,
                                            progress = line.gradientProgress.value,
                                            chartSize = size.copy(height = chartAreaHeight),
                                            startX = pathData.xPositions[segment.startIndex],
                                            endX = pathData.xPositions[segment.endIndex],
                                        )
                                    }
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        }

                        // A line's own dot properties replace the defaults completely, including
                        // the enabled flag.
                        if (line.dotProperties?.enabled ?: dotProperties.enabled) {
                            drawDotsForHoveredPoints(
                                dataPoints = pathData.dataPoints,
                                xPositions = pathData.xPositions,
                                dotAnimators = dotAnimators.getOrNull(index) ?: emptyList(),
                                properties = line.dotProperties ?: dotProperties,
                                maxValue = maxValue.toFloat(),
                                minValue = minValue.toFloat(),
                                scope = scope,
                                chartSize = size.copy(height = chartAreaHeight),
                                lineIndex = index,
                                selectedIndices = selectedIndices,
                            )
                        }
                    }

                    // Popups are drawn last so they sit above all lines and dots. Each one checks
                    // the following popup for overlap.
                    popups.forEachIndexed { index, popup ->
                        drawPopup(
                            popup = popup,
                            nextPopup = popups.getOrNull(index + 1),
                            textMeasurer = textMeasurer,
                            scope = scope,
                            progress = popupAnimation.value,
                            positionAnimator = popupPositionAnimators.getOrNull(index),
                            timestampFormatter = timestampFormatter,
                        )
                    }
                }
            }
            if (indicatorProperties.enabled) {
                if (indicatorProperties.position == IndicatorPosition.Horizontal.End) {
                    Spacer(modifier = Modifier.width(indicatorProperties.padding))
                    Indicators(indicators = indicators, indicatorProperties = indicatorProperties)
                }
            }
        }
        ChartLabels(
            labelProperties,
            labelProperties.labels,
            indicatorProperties,
            chartWidth.floatValue,
            density,
            textMeasurer,
            xPadding,
        )
    }
}

/**
 * Shows the indicator labels spread over the chart height.
 *
 * @param modifier The modifier to apply to the indicator column.
 * @param indicators The indicator values.
 * @param indicatorProperties Defines the text style and formatting of the labels.
 */
@Composable
private fun Indicators(
    modifier: Modifier = Modifier,
    indicators: List<Double>,
    indicatorProperties: IndicatorProperties,
) {
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        indicators.forEach {
            BasicText(
                text = indicatorProperties.contentBuilder(it),
                style = indicatorProperties.textStyle,
            )
        }
    }
}

/**
 * Creates a path for a line segment.
 *
 * @param points The data points.
 * @param xPositions The x-axis positions.
 * @param maxValue The maximum value.
 * @param minValue The minimum value.
 * @param size The size of the chart area.
 * @param curvedEdges Whether the points are joined with curves instead of straight lines.
 *
 * @return The generated Path.
 */
private fun createSegmentPath(
    points: List<ACMADataPoint>,
    xPositions: List<Float>,
    maxValue: Float,
    minValue: Float,
    size: Size,
    curvedEdges: Boolean,
): Path {
    val path = Path()
    if (points.isNotEmpty()) {
        points.forEachIndexed { index, point ->
            val x = xPositions[index]
            val y = size.height -
                calculateOffset(maxValue.toDouble(), minValue.toDouble(), size.height, point.value.toFloat()).toFloat()
            // xPositions must hold at least as many entries as points, since it is indexed by
            // point index.
            if (index == 0) {
                path.moveTo(x, y)
            } else if (curvedEdges && index > 0) {
                val previousX = xPositions[index - 1]
                val previousY = size.height -
                    calculateOffset(
                        maxValue.toDouble(),
                        minValue.toDouble(),
                        size.height,
                        points[index - 1].value.toFloat(),
                    ).toFloat()
                // The control point shares the previous point's height. Each curve therefore
                // leaves a point flat and bends towards the next one.
                val controlX = (previousX + x) / CHART_CURVE_CONTROL_DIVISOR
                path.quadraticTo(controlX, previousY, x, y)
            } else {
                path.lineTo(x, y)
            }
        }
    }
    return path
}

/**
 * Draws dots for the hovered points of a line.
 *
 * @param dataPoints The list of data points.
 * @param xPositions The x-axis positions.
 * @param dotAnimators Animations for each dot.
 * @param properties Defines the look of the dots.
 * @param maxValue The maximum value for scaling.
 * @param minValue The minimum value for scaling.
 * @param scope The scope the dot animations are launched in.
 * @param chartSize The size of the chart area.
 * @param lineIndex The index of the line being drawn.
 * @param selectedIndices The pairs of line and point indices that are hovered.
 */
private fun DrawScope.drawDotsForHoveredPoints(
    dataPoints: List<ACMADataPoint>,
    xPositions: List<Float>,
    dotAnimators: List<Animatable<Float, AnimationVector1D>>,
    properties: DotProperties,
    maxValue: Float,
    minValue: Float,
    scope: CoroutineScope,
    chartSize: Size,
    lineIndex: Int,
    selectedIndices: List<Pair<Int, Int>>,
) {
    val pathEffect = properties.strokeStyle.pathEffect
    dataPoints.forEachIndexed { valueIndex, point ->
        if (selectedIndices.any { it.first == lineIndex && it.second == valueIndex }) {
            val animator = dotAnimators.getOrNull(valueIndex) ?: return@forEachIndexed
            val x = xPositions.getOrNull(valueIndex) ?: return@forEachIndexed
            val y = chartSize.height -
                calculateOffset(
                    maxValue.toDouble(),
                    minValue.toDouble(),
                    chartSize.height,
                    point.value.toFloat(),
                ).toFloat()
            val center = Offset(x, y)

            // The grow animation starts the first time a point is drawn as selected. It is not
            // reset when the point is deselected.
            if (!animator.isRunning && properties.animationEnabled && animator.value != 1f) {
                scope.launch {
                    animator.animateTo(1f, animationSpec = properties.animationSpec)
                }
            }

            val outerRadius: Float
            val innerRadius: Float
            if (properties.animationEnabled) {
                // The ring is centred half a stroke outside the fill. Its inner edge therefore
                // meets the filled circle. Example: radius 4 and stroke 2 give a ring centred at
                // 5, covering 4..6. Animation scales both radii together.
                outerRadius = animator.value * (properties.radius.toPx() + properties.strokeWidth.toPx() / 2)
                innerRadius = animator.value * properties.radius.toPx()
            } else {
                outerRadius = properties.radius.toPx() + properties.strokeWidth.toPx() / 2
                innerRadius = properties.radius.toPx()
            }
            drawCircle(
                brush = properties.strokeColor,
                radius = outerRadius,
                center = center,
                style = Stroke(width = properties.strokeWidth.toPx(), pathEffect = pathEffect),
            )
            drawCircle(
                brush = properties.color,
                radius = innerRadius,
                center = center,
            )
        }
    }
}

/**
 * Draws the gradient under a chart line segment.
 *
 * @param path The path of the segment.
 * @param firstColor The top color of the gradient.
 * @param secondColor The bottom color of the gradient.
 * @param progress The animation progress of the gradient.
 * @param chartSize The size of the chart area.
 * @param startX The x position where the segment starts.
 * @param endX The x position where the segment ends.
 */
private fun DrawScope.drawGradient(
    path: Path,
    firstColor: Color,
    secondColor: Color,
    progress: Float,
    chartSize: Size,
    startX: Float,
    endX: Float,
) {
    val gradientPath = Path()
    gradientPath.addPath(path)
    // The outline drops from the segment's last point to the bottom edge and back to its first x.
    // The area under the segment is then closed.
    gradientPath.lineTo(endX, chartSize.height)
    gradientPath.lineTo(startX, chartSize.height)
    gradientPath.close()
    drawPath(
        path = gradientPath,
        brush = Brush.verticalGradient(
            colors = listOf(
                firstColor.copy(alpha = CHART_GRADIENT_PRIMARY_ALPHA * progress),
                secondColor.copy(alpha = CHART_GRADIENT_SECONDARY_ALPHA * progress),
            ),
            startY = 0f,
            endY = chartSize.height,
        ),
    )
}

/**
 * Draws a popup box with the value and the timestamp of a point.
 *
 * @param popup The popup to draw.
 * @param nextPopup The following popup, used to avoid overlapping it.
 * @param textMeasurer The text measurer for measuring text.
 * @param scope The scope the position animations are launched in.
 * @param progress The animation progress of the popup.
 * @param positionAnimator The animators of the popup's x and y position.
 * @param timestampFormatter Formats the timestamp of the point.
 */
private fun DrawScope.drawPopup(
    popup: ACMAPopup,
    nextPopup: ACMAPopup?,
    textMeasurer: TextMeasurer,
    scope: CoroutineScope,
    progress: Float,
    positionAnimator: Pair<Animatable<Float, AnimationVector1D>, Animatable<Float, AnimationVector1D>>?,
    timestampFormatter: (Long) -> String,
) {
    var rectOffset = popup.position
    val popupProperties = popup.properties
    val contentScope = PopupContentBuilderScope(popup.value, popup.dataIndex, popup.pointIndex)
    val cornerRadius = popupProperties.cornerRadius
    val popupValue = popupProperties.contentBuilder(contentScope)
    val timestamp = timestampFormatter(popup.timestamp)
    // Value on the first line, formatted timestamp on the second. The box is sized to both.
    val text = "$popupValue\n$timestamp"
    val textStyle = popupProperties.textStyle
    val popupAlpha = 1f * progress
    val textLayoutResult = textMeasurer.measure(
        text = text,
        style = textStyle.copy(color = textStyle.color.copy(alpha = popupAlpha)),
    )
    val textSize = textLayoutResult.size.toSize()
    val rectSize = Size(
        textSize.width + popupProperties.contentHorizontalPadding.toPx() * 2,
        textSize.height + popupProperties.contentVerticalPadding.toPx() * 2,
    )

    // The popup is moved to the left of its point when it would overlap the next popup or leave the chart
    val isFlipped = (
        nextPopup != null &&
            rectOffset.y in (nextPopup.position.y - rectSize.height)..(rectSize.height + nextPopup.position.y)
        ) || rectSize.width + rectOffset.x > size.width
    if (isFlipped) {
        rectOffset = rectOffset.copy(x = rectOffset.x - rectSize.width)
    }

    // A position of exactly 0 on either axis marks an animator that has not been placed yet. Such
    // a popup snaps to its target so it does not slide in from the corner. Later frames animate
    // towards the new target, so the box glides while dragging. A point lying exactly on x = 0 or
    // y = 0 therefore snaps on every frame.
    positionAnimator?.let { (x, y) ->
        if (x.value == 0f || y.value == 0f) {
            scope.launch {
                x.snapTo(rectOffset.x)
                y.snapTo(rectOffset.y)
            }
        } else {
            scope.launch {
                x.animateTo(rectOffset.x)
            }
            scope.launch {
                y.animateTo(rectOffset.y)
            }
        }
    }

    // Nothing is drawn without a position animator.
    positionAnimator?.let { (x, y) ->
        val animatedOffset = Offset(x.value, y.value)
        val rect = Rect(offset = animatedOffset, size = rectSize)
        val path = Path()
        // The corner that touches the point stays square: top-left when the box sits right of the
        // point, top-right when flipped. All other corners are rounded.
        path.addRoundRect(
            RoundRect(
                rect = rect,
                topLeft = CornerRadius(
                    x = if (isFlipped) cornerRadius.toPx() else 0f,
                    y = if (isFlipped) cornerRadius.toPx() else 0f,
                ),
                topRight = CornerRadius(
                    x = if (!isFlipped) cornerRadius.toPx() else 0f,
                    y = if (!isFlipped) cornerRadius.toPx() else 0f,
                ),
                bottomRight = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
                bottomLeft = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
            ),
        )
        drawPath(
            path = path,
            color = popupProperties.containerColor,
            alpha = popupAlpha,
        )
        val textOffset = Offset(
            popupProperties.contentHorizontalPadding.toPx() + animatedOffset.x,
            popupProperties.contentVerticalPadding.toPx() + animatedOffset.y,
        )
        drawText(
            textLayoutResult = textLayoutResult,
            topLeft = textOffset,
        )
    }
}

/**
 * Generates the path data of a line, split into segments where the time between two points exceeds the gap threshold.
 *
 * @param line The line whose path is generated.
 * @param startTime The start of the x-axis range.
 * @param endTime The end of the x-axis range.
 * @param gapThreshold The largest time distance between two joined points, or null for a single segment.
 * @param maxValue The maximum value.
 * @param minValue The minimum value.
 * @param size The size of the chart area.
 * @param curvedEdges Whether the points are joined with curves instead of straight lines.
 *
 * @return The path data of the line.
 */
private fun generatePathData(
    line: ACMALine,
    startTime: Long,
    endTime: Long,
    gapThreshold: Long?,
    maxValue: Float,
    minValue: Float,
    size: Size,
    curvedEdges: Boolean,
): ACMAPathData {
    val timeRange = (endTime - startTime).toFloat()
    val xPositions = ArrayList<Float>()
    val segments = ArrayList<PathSegment>()
    line.dataPoints.forEach { point ->
        val fraction = (point.timestamp - startTime) / timeRange
        xPositions.add(size.width * fraction)
    }

    if (gapThreshold == null) {
        val path = createSegmentPath(line.dataPoints, xPositions, maxValue, minValue, size, curvedEdges)
        // With no data points no segment is added, so the line has no segments.
        if (line.dataPoints.isNotEmpty()) {
            segments.add(PathSegment(0, line.dataPoints.size - 1, path))
        }
    } else {
        var segmentStart = 0
        // A new segment starts whenever two neighbouring points are more than gapThreshold apart.
        // endIndex is inclusive. Example: timestamps 0, 10, 20, 100, 110 with threshold 30 give
        // segments 0..2 and 3..4.
        for (index in 0 until line.dataPoints.size - 1) {
            val current = line.dataPoints[index]
            val next = line.dataPoints[index + 1]
            if (abs(next.timestamp - current.timestamp) > gapThreshold) {
                val path = createSegmentPath(
                    line.dataPoints.subList(segmentStart, index + 1),
                    xPositions.subList(segmentStart, index + 1),
                    maxValue,
                    minValue,
                    size,
                    curvedEdges,
                )
                segments.add(PathSegment(segmentStart, index, path))
                segmentStart = index + 1
            }
        }
        // This closes the last open segment. With no data points nothing is added here, so the
        // line has no segments.
        if (segmentStart < line.dataPoints.size) {
            val path = createSegmentPath(
                line.dataPoints.subList(segmentStart, line.dataPoints.size),
                xPositions.subList(segmentStart, line.dataPoints.size),
                maxValue,
                minValue,
                size,
                curvedEdges,
            )
            segments.add(PathSegment(segmentStart, line.dataPoints.size - 1, path))
        }
    }

    // The combined path holds every segment. Gaps stay open because each segment starts with its
    // own moveTo.
    val combinedPath = Path()
    segments.forEach { segment ->
        combinedPath.addPath(segment.path)
    }
    return ACMAPathData(combinedPath, segments, xPositions, line.dataPoints)
}
