package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/**
 * A section header showing the two texts side by side in one row,
 * followed by a divider. A blank text keeps its column as empty space.
 */
@Composable
fun SectionHeaderColumnUI(title: String, subTitle: String) {
    AcmaTheme {
        val textColor = colorScheme().material.onSurfaceVariant
        val dividerColor = colorScheme().material.outlineVariant
        val textStyle = MaterialTheme.typography.bodyMedium
        Surface(Modifier.fillMaxWidth(1f), color = colorScheme().material.background) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(
                    Modifier.fillMaxWidth(1f).padding(PADDING_L),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    for (text in listOf(title, subTitle)) {
                        if (text.isNotBlank()) {
                            Text(
                                text, Modifier.weight(1f, true), color = textColor,
                                overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle
                            )
                        } else {
                            Spacer(Modifier.weight(1f, true))
                        }
                    }
                }
                Box(Modifier.fillMaxWidth(1f).heightIn(min = DIVIDER).background(dividerColor, RectangleShape))
            }
        }
    }
}
