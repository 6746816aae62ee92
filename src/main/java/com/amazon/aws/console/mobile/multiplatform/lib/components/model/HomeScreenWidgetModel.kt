/*
 * Home screen widget data: a title, an optional action button, and columns that default to empty.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model

data class HomeScreenWidgetModel(
    val title: String,
    val actionButton: ActionButton? = null,
    val columns: List<HomeWidgetColumn> = listOf()
)
