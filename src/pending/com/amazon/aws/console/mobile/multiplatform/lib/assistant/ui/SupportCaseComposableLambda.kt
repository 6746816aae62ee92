/*
 * Returns a composable lambda, run only when composed, that places back and forward arrow entries
 * side by side, vertically centred. Each gets its own callback, an auto-mirrored arrow icon that
 * flips in right-to-left layouts, a localized label and an enabled flag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.composable.v2_2

/**
 * Back and forward arrow buttons laid out in a row.
 */
internal fun navigationButtons(
    onBack: () -> Unit,
    backEnabled: Boolean,
    onForward: () -> Unit,
    modifier: Modifier,
    forwardEnabled: Boolean,
): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The caller's modifier is skipped here, so enabled must be named.
        v2_2.h(
            onBack,
            Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            stringResource(R.string.Assistant_NavigateBack),
            enabled = backEnabled,
        )
        // Modifier and forwardEnabled are passed by position, so their order must match v2_2.h's
        // parameters.
        v2_2.h(
            onForward,
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            stringResource(R.string.Assistant_NavigateForward),
            modifier,
            forwardEnabled,
        )
    }
}
