package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

/** A Cost Explorer filter option: its value and label. */
data class CostFilterOption(
    val value: String,
    val label: String,
)
