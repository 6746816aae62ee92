/*
 * Holds one pill's label, count, test tag, and click and clear actions.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

internal data class PillData(
    val label: String,
    val count: Int,
    val testTag: String,
    val onClick: () -> Unit,
    val onClear: () -> Unit,
)
