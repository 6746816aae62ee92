package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ir.ehsannarmani.compose_charts.models.DotProperties
import ir.ehsannarmani.compose_charts.models.DrawStyle
import ir.ehsannarmani.compose_charts.models.PopupProperties

/**
 * One line of an [ACMALineChart]: its label, timed points, colour and style, with the progress of
 * its draw-in (stroke) and fade-in (gradient) animations. Per-line popup and dot properties, when
 * set, replace the chart's defaults.
 */
data class ACMALine(
    val label: String,
    val dataPoints: List<ACMADataPoint>,
    val color: Brush,
    val strokeWidth: Dp,
    val curvedEdges: Boolean = false,
    val drawStyle: DrawStyle = DrawStyle.Stroke(strokeWidth),
    val firstGradientFillColor: Color? = null,
    val secondGradientFillColor: Color? = null,
    val popupProperties: PopupProperties? = null,
    val dotProperties: DotProperties? = null,
    val strokeProgress: Animatable<Float, AnimationVector1D> = Animatable(0f),
    val gradientProgress: Animatable<Float, AnimationVector1D> = Animatable(0f),
)

/** A popup shown over the point [pointIndex] of line [dataIndex], at [position] on the canvas. */
data class ACMAPopup(
    val properties: PopupProperties,
    val position: androidx.compose.ui.geometry.Offset,
    val value: Double,
    val timestamp: Long,
    val dataIndex: Int,
    val pointIndex: Int,
)

/** A line laid out on the canvas: the whole path, its segments, each point's x and the points. */
internal data class ACMAPathData(
    val path: androidx.compose.ui.graphics.Path,
    val segments: List<PathSegment>,
    val xPositions: List<Float>,
    val dataPoints: List<ACMADataPoint>,
)
