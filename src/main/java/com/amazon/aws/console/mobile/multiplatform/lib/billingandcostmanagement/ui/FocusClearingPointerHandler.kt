/*
 * Builds a pointer handler that waits for taps on the content and clears the current focus through
 * the given FocusManager on each tap.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/** Pointer handler that clears focus when the content is tapped. */
internal fun focusClearingPointerHandler(focusManager: FocusManager): PointerInputEventHandler =
    PointerInputEventHandler {
        // detectTapGestures keeps handling taps as long as the pointer input block stays active,
        // so one handler serves every tap.
        detectTapGestures(onTap = { offset ->
            clearFocusOnPointer(focusManager, offset)
        })
    }

private fun clearFocusOnPointer(focusManager: FocusManager, offset: Offset) { focusManager.clearFocus() }
