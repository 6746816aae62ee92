package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared sizes, timings and formatting values for chart components, kept in one singleton.
 *
 * Its Dp and TextUnit members can only be typed as such in Kotlin; Java callers keep the getter names.
 */
object ChartConstants {
    /**
     * Delays and TIME_MULTIPLIER are in milliseconds units when multiplied; TIME_MULTIPLIER of
     * 1000 turns seconds into milliseconds.
     */
    const val ANIMATION_DELAY_MULTIPLIER: Long = 500
    const val DASH_PHASE: Float = 10.0f
    const val GRADIENT_ANIMATION_DELAY: Long = 1000
    const val LABEL_STEP_DIVISOR: Double = 5.0
    const val NO_DATA_MESSAGE: String = "No data available"
    const val POPUP_VALUE_DECIMALS: Int = 2
    const val STROKE_ANIMATION_DURATION: Int = 2000
    const val TIME_MULTIPLIER: Long = 1000
    const val VALUE_FORMAT_DECIMALS: Int = 1
    const val X_LABEL_COUNT: Int = 6

    @get:JvmName("getCARD_HEIGHT_D9Ej5fM")
    val CARD_HEIGHT: Dp = 375.dp
    @get:JvmName("getRELATED_METRICS_CARD_HEIGHT_D9Ej5fM")
    val RELATED_METRICS_CARD_HEIGHT: Dp = 280.dp
    @get:JvmName("getNO_DATA_CARD_HEIGHT_D9Ej5fM")
    val NO_DATA_CARD_HEIGHT: Dp = 120.dp
    @get:JvmName("getGRID_THICKNESS_D9Ej5fM")
    val GRID_THICKNESS: Dp = 0.2.dp

    /**
     * Dash pattern of 15 on, 15 off; callers receive this same array, so changing its contents
     * affects every chart.
     */
    val DASH_INTERVALS: FloatArray = floatArrayOf(15.0f, 15.0f)

    /**
     * Text sizes are packed longs holding the value in sp, not plain numbers.
     */
    @get:JvmName("getPOPUP_TEXT_SIZE_XSAIIZE")
    val POPUP_TEXT_SIZE: TextUnit = 11.sp
    @get:JvmName("getNO_DATA_TEXT_SIZE_XSAIIZE")
    val NO_DATA_TEXT_SIZE: TextUnit = 18.sp

    @get:JvmName("getTHRESHOLD_STROKE_WIDTH_D9Ej5fM")
    val THRESHOLD_STROKE_WIDTH: Dp = 2.dp

    /**
     * Threshold lines use a shorter dash, 10 on and 10 off, drawn with DASH_PHASE to offset the
     * start.
     */
    val THRESHOLD_DASH_INTERVALS: FloatArray = floatArrayOf(10.0f, 10.0f)
}
