/*
 * Handles key events from a search field. When Enter is pressed with a non-empty query, it runs
 * the view model's search, ends the searching state and clears focus. It returns true only in that
 * case, marking the event as consumed.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel

/**
 * Search execution action bound to the hardware Enter key.
 */
private class ExecuteSearchOnKey(
    private val viewModel: ResourcesViewModel,
    private val focusManager: FocusManager,
    private val searchQuery: State<String>,
    private val isSearching: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
    override operator fun invoke(keyEvent: KeyEvent): Boolean {
        val matches = keyEvent.key == Key.Enter
        if (!matches) return false
        // An empty query starts no search; returning false leaves the Enter event unconsumed so
        // other handlers still see it.
        if (searchQuery.value.isNotEmpty()) {
            viewModel.executeSearch()
            isSearching.value = false
            focusManager.clearFocus()
            return true
        }
        return false
    }
}
