package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

import android.view.KeyEvent
import androidx.compose.runtime.State
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import androidx.compose.ui.input.key.Key

/** Runs the search when the submit key is pressed and the query is not empty. */
class SearchKeyHandler(
    private val viewModel: ResourcesViewModel,
    private val searchQuery: State<String>,
) : Function1<androidx.compose.ui.input.key.KeyEvent, Boolean> {
    /**
     * Unwraps the Compose event to its platform event.
     */
    override fun invoke(keyEvent: androidx.compose.ui.input.key.KeyEvent): Boolean = onKeyEvent(keyEvent.nativeKeyEvent)

    fun onKeyEvent(event: KeyEvent): Boolean {
        // Fires only for Enter and a non-empty query; returning false lets other
        // handlers receive every other key.
        return if (Key(event.keyCode) == Key.Enter && searchQuery.value.isNotEmpty()) {
            if (event.action == KeyEvent.ACTION_DOWN) viewModel.executeSearch()
            true
        } else {
            false
        }
    }
}
