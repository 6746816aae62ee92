/*
 * Confirmation dialog contents; the defaults give a hidden dialog whose confirm action does
 * nothing.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

data class ConfirmationDialogState(
    val visible: Boolean = false,
    val title: String = "",
    val message: String = "",
    val actionTitle: String = "",
    val onConfirm: () -> Unit = { /* no-op */ },
)
