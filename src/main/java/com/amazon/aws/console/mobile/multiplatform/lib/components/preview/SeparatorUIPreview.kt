/*
 * Renders Compose previews of SeparatorUI: one with its default style, one for each of the three
 * DividerStyle values, and one combined view. Each preview wraps a Column in a Surface and puts
 * padded Text above and below a separator, so you can judge the separator's spacing and line
 * against content on both sides. The functions share no state and do not depend on being called in
 * any order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SeparatorUI
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle

@Preview
@Composable
fun defaultSeparatorSurfaceContent() {
    // Surface supplies the Material theme's background and content colours, so the text and
    // separator render against a themed surface rather than a bare canvas.
    Surface {
        Column {
            Text(
                "Content above default separator",
                modifier = Modifier.padding(PADDING_M),
            )

            // No dividerStyle argument is passed, so this preview shows whatever style SeparatorUI
            // uses by default.
            SeparatorUI()

            // Padding is applied only to the Text, so any extra gap around the separator comes
            // from SeparatorUI itself.
            Text(
                "Content below default separator",
                modifier = Modifier.padding(PADDING_M),
            )
        }
    }
}

@Preview
@Composable
fun spaceSeparatorSurfaceContent() {
    Surface {
        Column {
            Text(
                "Content above separator",
                modifier = Modifier.padding(PADDING_M)
            )

            SeparatorUI(dividerStyle = DividerStyle.Space)

            Text(
                "Content below separator",
                modifier = Modifier.padding(PADDING_M)
            )
        }
    }
}

@Preview
@Composable
fun lineWithStartMarginSurfaceContent() {
    Surface {
        Column {
            Text(
                "Content above separator",
                modifier = Modifier.padding(PADDING_M)
            )

            SeparatorUI(dividerStyle = DividerStyle.LineWithStartMargin)

            Text(
                "Content below separator",
                modifier = Modifier.padding(PADDING_M)
            )
        }
    }
}

@Preview
@Composable
fun lineSeparatorSurfaceContent() {
    Surface {
        Column {
            Text(
                "Content above separator",
                modifier = Modifier.padding(PADDING_M)
            )

            SeparatorUI(dividerStyle = DividerStyle.Line)

            Text(
                "Content below separator",
                modifier = Modifier.padding(PADDING_M)
            )
        }
    }
}

/**
 * Stacks the three explicit styles in one column, with each label placed directly above the
 * separator it names, so they can be compared side by side.
 */
@Preview
@Composable
fun allSeparatorsSurfaceContent() {
    Surface {
        Column {
            Text(
                "Space Separator:",
                modifier = Modifier.padding(PADDING_M)
            )

            SeparatorUI(dividerStyle = DividerStyle.Space)

            Text(
                "Line Separator:",
                modifier = Modifier.padding(PADDING_M)
            )

            SeparatorUI(dividerStyle = DividerStyle.Line)

            Text(
                "Line with Start Margin:",
                modifier = Modifier.padding(PADDING_M)
            )

            SeparatorUI(dividerStyle = DividerStyle.LineWithStartMargin)

            // This closing text gives the last separator content below it, as in the single-style
            // previews.
            Text(
                "End of examples",
                modifier = Modifier.padding(PADDING_M)
            )
        }
    }
}
