package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LoadingIndicator
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/**
 * This footer has no tap handler, so it only signals that a load is in progress. The caller
 * decides when it appears.
 */
@Composable
private fun LazyItemScope.loadMoreFooter() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LoadingIndicator()
        // The bottom padding keeps the text clear of the end of the list. This text is hard-coded,
        // so unlike the other labels it is not localized.
        Text(
            text = "Fetching more alarms...",
            modifier = Modifier.padding(bottom = PADDING_L),
            style = ACMATypography.bodySmall,
            color = colorScheme().material.onSurfaceVariant,
        )
    }
}
