package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import kotlin.math.sqrt

private const val AREA_FILL_ALPHA = 0.25f
private const val AXIS_LABEL_SINGLE_LINE_DIGIT_LIMIT = 6
private const val D3_NICE_MAX_ITERATIONS = 10
private const val DIMMED_ROW_ALPHA = 0.55f
private const val DIMMED_SLICE_ALPHA = 0.4f
private const val DONUT_FULL_SWEEP = 360.0f
private val DONUT_SEGMENT_GAP_DEGREES = 1.5f
/**
 * -90 degrees starts the first donut slice at twelve o'clock rather than three.
 */
private const val DONUT_START_ANGLE = -90.0f
private const val FULL_ROW_ALPHA = 1.0f
private const val GRIDLINE_ALPHA = 0.5f
private const val GROUPED_TICK_COUNT = 6
private const val HALF_SLOT = 0.5f
private const val LEGEND_COLUMN_COUNT = 2
private const val PERCENT_MULTIPLIER = 100.0
private const val VERTICAL_AXIS_TICK_COUNT = 5
private val BAR_HEIGHT = 14f
private val BAR_CORNER_RADIUS = 3f
private val STACKED_BAR_HEIGHT = 16f
private val LEGEND_SWATCH_SIZE = 12f
private val FEEDBACK_BUTTON_BORDER = 1.5f
private val GROUPED_PLOT_HEIGHT = 240f
private val GROUPED_Y_AXIS_WIDTH = 44f
private val GROUPED_BAR_TOP_RADIUS = 2f
private val GROUPED_BAR_GAP = 1f
private val ZERO_RADIUS = 0f
private val GROUPED_BAR_WIDTH = 20f
private val GROUPED_CLUSTER_GAP = 24f
private val VERTICAL_BAR_SLOT_WIDTH = 48f
private val LINE_X_SLOT_WIDTH = 56f
/**
 * Reuses the 2f value of the grouped bar corner radius.
 */
private val LINE_STROKE_WIDTH = GROUPED_BAR_TOP_RADIUS
private val LINE_DOT_RADIUS = BAR_CORNER_RADIUS
private val LINE_DOT_RADIUS_ACTIVE = 5f
private val LINE_CROSSHAIR_DASH = LINE_DOT_RADIUS
private val DONUT_DIAMETER = 200f
private val DONUT_RING_THICKNESS = 30f
private val LEGEND_ROW_RADIUS = 8f
private val LEGEND_PERCENT_WIDTH = VERTICAL_BAR_SLOT_WIDTH
private val LEGEND_VALUE_WIDTH = 60f
private val BREAKDOWN_INTERNAL_PADDING = PADDING_M

// Step thresholds used when rounding axis ticks to "nice" values.
private val D3_E10 = sqrt(50.0)
/**
 * sqrt(10) is about 3.16: a raw step over this ratio of its power of ten is rounded up by 5, just
 * as steps over sqrt(50) (about 7.07) are rounded up by 10.
 */
private val D3_E5 = sqrt(10.0)
/**
 * sqrt(2) is about 1.41: a raw step over this ratio of its power of ten is rounded up to 2;
 * smaller ratios keep 1.
 */
private val D3_E2 = sqrt(2.0)

/**
 * 180 / pi, for turning an atan2 result in radians into the degree angles used by the donut sweep.
 */
private val RADIANS_TO_DEGREES = 57.29578f
