/*
 * Holds display values for two widget columns, credits and days, each with its own state.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.freetier.model

data class FreeTierWidgetModel(
    val credits: String,
    val currency: String,
    val daysRemaining: Int,
    val expirationDate: String,
    val creditsState: WidgetColumnState,
    val daysState: WidgetColumnState,
)
