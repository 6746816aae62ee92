/*
 * Adds id to the shared selected set when it is absent and removes it when it is present, storing
 * a new set in the state each time.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.runtime.MutableState

internal class DimensionPickerSelectToggle(
    private val id: String,
    private val selectedDelegate: MutableState<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        val isSelected = selectedDelegate.value.contains(id)
        // For example, {a} toggled with a becomes {}, and toggled with b becomes {a, b}.
        selectedDelegate.value =
            if (isSelected) selectedDelegate.value - id else selectedDelegate.value + id
    }
}
