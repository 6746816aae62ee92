/*
 * Clears focus on every tap inside the pointer-input area it is attached to, by calling the given
 * FocusManager from a tap detector.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class KeywordPickerFocusHandler(
    private val focusManager: FocusManager,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Suspends for as long as the pointer input is active and handles each tap in turn.
        detectTapGestures(
            onTap = {
                focusManager.clearFocus()
            },
        )
    }
}
