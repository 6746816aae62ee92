/*
 * Shows the localized VIEW_JSON label in the primary colour at titleLarge inside a Row. It is the
 * larger counterpart of viewJsonTitleMedium in ChatComponents.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

@Composable
fun RowScope.viewJsonTitleLarge() {
    Text(
        text = Strings.VIEW_JSON.localized(),
        color = colorScheme().material.primary,
        style = ACMATypography.titleLarge
    )
}
