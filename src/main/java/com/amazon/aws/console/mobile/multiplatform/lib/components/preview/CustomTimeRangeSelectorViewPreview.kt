/*
 * Renders CustomDialogTopBar with two empty lambdas and false, giving a preview with no actions
 * attached.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.CustomDialogTopBar
import androidx.compose.runtime.Composable

@Composable
fun customTimeRangeSelectorPreview() {
    CustomDialogTopBar(
        { },
        { },
        false
    )
}
