package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/**
 * A section header with two rows of two columns, title1 and
 * title2 in the first row, title3 and title4 in the second, followed by a divider. A row whose two
 * texts are both blank is left out; a single blank text keeps its column as empty space.
 */
@Composable
fun SectionHeaderColumnStatisticUI(title1: String, title2: String, title3: String, title4: String) {
    AcmaTheme {
        val textColor = colorScheme().material.onSurfaceVariant
        val dividerColor = colorScheme().material.outlineVariant
        val textStyle = MaterialTheme.typography.bodyMedium
        Surface(Modifier.fillMaxWidth(1f), color = colorScheme().material.background) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                if (title1.isNotBlank() || title2.isNotBlank()) {
                    Row(
                        Modifier.fillMaxWidth(1f).padding(start = PADDING_L, top = PADDING_L, end = PADDING_L),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        columnText(title1, textColor, textStyle)
                        Spacer(Modifier.width(PADDING_M))
                        columnText(title2, textColor, textStyle)
                    }
                }
                if (title3.isNotBlank() || title4.isNotBlank()) {
                    Row(
                        Modifier.fillMaxWidth(1f).padding(PADDING_L, PADDING_S, PADDING_L, PADDING_L),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        columnText(title3, textColor, textStyle)
                        Spacer(Modifier.width(PADDING_M))
                        columnText(title4, textColor, textStyle)
                    }
                }
                Box(Modifier.fillMaxWidth(1f).heightIn(min = DIVIDER).background(dividerColor, RectangleShape))
            }
        }
    }
}

@Composable
private fun RowScope.columnText(text: String, color: Color, style: TextStyle) {
    if (text.isNotBlank()) {
        Text(text, Modifier.weight(1f, true), color = color, overflow = TextOverflow.Ellipsis, style = style)
    } else {
        Spacer(Modifier.weight(1f, true))
    }
}
