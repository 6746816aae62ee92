/*
 * Pairs one stacked segment's numeric value with its drawing color.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.ui.graphics.Color

data class StackedSegment(
    val value: Double,
    val color: Color,
)
