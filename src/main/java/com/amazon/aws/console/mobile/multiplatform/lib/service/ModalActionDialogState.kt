/*
 * Defaults to a hidden, empty modal whose selection callback does nothing.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

data class ModalActionDialogState(
    val visible: Boolean = false,
    val options: List<String> = emptyList(),
    val onOptionSelected: (Int, String) -> Unit = { _, _ -> },
)
