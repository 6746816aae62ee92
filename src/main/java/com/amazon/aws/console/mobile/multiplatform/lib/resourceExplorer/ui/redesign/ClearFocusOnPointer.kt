/*
 * Clears keyboard focus on any tap inside the element this pointer input handler is attached to.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input handler that clears focus on tap.
 */
private class ClearFocusOnPointer(
    private val focusManager: FocusManager
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps suspending for repeated taps, so one call serves every tap.
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
