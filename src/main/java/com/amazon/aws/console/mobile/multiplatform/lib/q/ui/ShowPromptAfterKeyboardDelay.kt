package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import kotlinx.coroutines.delay

/**
 * Hide soft keyboard, wait for the keyboard delay, then show the prompt input bottom sheet.
 */
suspend fun showPromptAfterKeyboardDelay(
    keyboardController: SoftwareKeyboardController?,
    keyboardDelay: Long,
    obnoDorViewModel: ObnoDorViewModel
) {
    // A null controller skips hiding, but the delay and sheet still happen.
    keyboardController?.hide()
    // Gives the keyboard time to close before the sheet appears, avoiding overlapping animations.
    delay(keyboardDelay)
    obnoDorViewModel.showPromptInputBottomSheet()
}
