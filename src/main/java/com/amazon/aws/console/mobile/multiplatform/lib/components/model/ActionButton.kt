/*
 * Pairs a button label with the callback to run when tapped.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model

data class ActionButton(
    val text: String,
    val onClick: () -> Unit,
)
