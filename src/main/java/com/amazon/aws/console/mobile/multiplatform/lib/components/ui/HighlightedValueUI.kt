package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography

/**
 * Shows a large value
 * above a small label, both in one text color. An explicit color always overrides the style; with
 * none, DEFAULT uses onSurface and POSITIVE_ZERO shows "0" in the success color and any other
 * value in the error color.
 */
@Composable
fun HighlightedValueUI(
    label: String,
    text: String,
    highlightedValueStyle: HighlightedValueStyle = HighlightedValueStyle.DEFAULT,
    color: Color? = null,
    modifier: Modifier = Modifier
) {
    val textColor = color ?: when (highlightedValueStyle) {
        HighlightedValueStyle.DEFAULT -> MaterialTheme.colorScheme.onSurface
        // A zero value is shown in the success color
        HighlightedValueStyle.POSITIVE_ZERO ->
            if (text == "0") colorScheme().success else MaterialTheme.colorScheme.error
    }
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text, color = textColor, style = getACMATypography().headlineLarge)
        Text(label, color = textColor, style = getACMATypography().bodySmall)
    }
}
