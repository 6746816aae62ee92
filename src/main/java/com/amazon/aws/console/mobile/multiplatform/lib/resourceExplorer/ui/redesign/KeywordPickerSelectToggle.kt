/*
 * Adds token to the shared selected set when it is absent and removes it when it is present,
 * storing a new set in the state each time.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.runtime.MutableState

internal class KeywordPickerSelectToggle(
    private val token: String,
    private val selectedDelegate: MutableState<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        val isSelected = selectedDelegate.value.contains(token)
        // For example, {a} toggled with a becomes {}, and toggled with b becomes {a, b}.
        selectedDelegate.value =
            if (isSelected) selectedDelegate.value - token else selectedDelegate.value + token
    }
}
