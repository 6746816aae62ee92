/*
 * One widget column: a value, an optional unit and sub-label, and a state that defaults to NORMAL
 * with no icon.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model

data class HomeWidgetColumn(
    val value: String,
    val unit: String? = null,
    val label: String,
    val subLabel: String? = null,
    val showStateIcon: Boolean = false,
    val state: HomeWidgetState = HomeWidgetState.NORMAL,
)
