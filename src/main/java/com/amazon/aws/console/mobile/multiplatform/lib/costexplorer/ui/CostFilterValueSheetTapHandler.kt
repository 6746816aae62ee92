/*
 * Removes focus from the focused element each time the surface carrying this pointer handler is
 * tapped.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap handler that clears focus when the sheet is tapped.
 */
internal class CostFilterValueSheetTapHandler(private val focusManager: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Suspends and keeps listening for taps until the pointer input coroutine is cancelled.
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
