/*
 * Renders a full-width section header for a SectionHeaderComponent. The component's type string
 * picks a SectionHeaderStyle, and that style picks the title's color and typography. The
 * component's style string decides whether the background and the bottom divider are painted or
 * transparent. The title and an optional end-aligned accessory title sit in one padded row above a
 * thin divider strip, all inside AcmaTheme so the colorScheme and MaterialTheme lookups read the
 * app theme.
 */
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent
import com.amazon.aws.console.mobile.nahual_aws.components.SectionHeaderStyle

@Composable
fun SectionHeaderUI(component: SectionHeaderComponent) = AcmaTheme {
    // Any type other than the three listed strings, including null, falls through to Simple.
    var sectionHeaderStyle = SectionHeaderStyle.Simple
    when(component.type) {
        "sectionHeaderLarge" -> sectionHeaderStyle = SectionHeaderStyle.SimpleLarge
        "marginSectionHeader" -> sectionHeaderStyle = SectionHeaderStyle.Margin
        "marginSectionHeaderLarge" -> sectionHeaderStyle = SectionHeaderStyle.MarginLarge
    }
    // These are defaults that the style branch below may override; SimpleLarge keeps them, so it
    // shows bodyLarge in onSurfaceVariant.
    var titleColor = colorScheme().material.onSurfaceVariant
    var titleStyle = MaterialTheme.typography.bodyLarge
    val accessoryTitleColor = colorScheme().material.onSurface
    // Only the exact string "transparent" removes the fill, and the same test on the next line
    // hides the divider, so both always switch together.
    val backgroundColor = if(component.style == "transparent") Color.Transparent else colorScheme().material.background
    val dividerColor = if(component.style == "transparent") Color.Transparent else colorScheme().material.outlineVariant
    // Simple and Margin set the same color and bodyMedium, so in this function they render
    // identically; MarginLarge changes only the typography, to headlineSmall, and keeps the
    // default color.
    when(sectionHeaderStyle) {
        SectionHeaderStyle.Simple -> {
            titleColor = colorScheme().material.onSurfaceVariant
            titleStyle = MaterialTheme.typography.bodyMedium
        }
        SectionHeaderStyle.SimpleLarge -> {
            // NOOP
        }
        SectionHeaderStyle.Margin -> {
            titleColor = colorScheme().material.onSurfaceVariant
            titleStyle = MaterialTheme.typography.bodyMedium
        }
        SectionHeaderStyle.MarginLarge -> {
            titleStyle = MaterialTheme.typography.headlineSmall
        }
    }
    // The test tag is the component id, so UI tests can find each header by its id.
    Surface(
        modifier = Modifier.fillMaxWidth().testTag(component.id),
        color = backgroundColor
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.padding(PADDING_L),
                horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null title draws nothing in its place, but the row and the divider still
                // render.
                component.title?.let { title ->
                    Text(
                        text = title,
                        color = titleColor,
                        overflow = TextOverflow.Ellipsis,
                        style = titleStyle,
                    )
                }
                // The weighted spacer takes all leftover width and pushes the accessory title to
                // the end edge; it is added only when an accessory title exists.
                component.accessoryTitle?.let { accessoryTitle ->
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        accessoryTitle,
                        color = when (component.accessoryTitleColor) {
                            "InAlarm" -> colorScheme().material.error
                            "OK" -> colorScheme().success
                            "All" -> colorScheme().material.onSurface
                            "Insufficient" -> colorScheme().material.onSurface
                            else -> accessoryTitleColor
                        },
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // Divider
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = DIVIDER)
                    .background(dividerColor),
            )
        }
    }
}
