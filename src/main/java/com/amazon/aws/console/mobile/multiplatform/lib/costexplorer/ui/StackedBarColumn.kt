/*
 * One chart column: its label, stacked segments and tooltip date text.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

data class StackedBarColumn(
    val label: String,
    val segments: List<StackedSegment>,
    val tooltipDate: String,
)
