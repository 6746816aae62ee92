package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle
import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorComponent
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/**
 * A separator drawn as empty
 * space, a full-width line, or a line after a start margin. The component is not read.
 */
@Composable
fun SeparatorUI(dividerStyle: DividerStyle = DividerStyle.Space, component: SeparatorComponent? = null) {
    val lineColor = colorScheme().material.outlineVariant
    Surface {
        when (dividerStyle) {
            // Space is a PADDING_M-high box with no fill, leaving a transparent gap.
            DividerStyle.Space ->
                Box(Modifier.fillMaxWidth(1f).height(PADDING_M))
            DividerStyle.Line ->
                Box(Modifier.fillMaxWidth(1f).height(DIVIDER).background(lineColor, RectangleShape))
            // The margin is filled with the surface colour; the line takes the remaining width.
            DividerStyle.LineWithStartMargin ->
                Row(
                    Modifier.fillMaxWidth(1f).height(DIVIDER)
                        .background(colorScheme().material.surface, RectangleShape),
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(Modifier.width(PADDING_L))
                    Box(Modifier.weight(1f).height(DIVIDER).background(lineColor, RectangleShape))
                }
        }
    }
}
