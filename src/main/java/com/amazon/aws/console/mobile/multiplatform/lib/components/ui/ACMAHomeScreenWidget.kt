/*
 * Renders a home-screen card from a HomeScreenWidgetModel: a title row with an optional clickable
 * action text, followed by the model's columns laid side by side in equal-width slots.
 * ACMAHomeScreenWidget sets up the theme and the card frame, then passes each column to
 * HomeWidgetContent. HomeWidgetContent draws an optional state icon, the value with an optional
 * unit, and a label with an optional sub-label. getStateColor picks the tint for every piece of
 * column text. Checks on getPlatform() switch the card shape, spacing, title style and font weight
 * between iOS and other platforms.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Info
import androidx.compose.material.icons.twotone.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.HomeScreenWidgetModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.HomeWidgetColumn
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.HomeWidgetState
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.iosMaxSizeModifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.isDarkModeEffective

/**
 * Home Screen Widget that displays columns of information with optional action button.
 *
 * @param model The data model containing column information and optional action button
 * @param modifier Optional modifier for customizing the widget's appearance
 */
@Composable
fun ACMAHomeScreenWidget(
    model: HomeScreenWidgetModel,
    modifier: Modifier = Modifier,
) {
    // Every color and typography lookup below sits inside this AcmaTheme block, which receives
    // isDarkModeEffective() as its darkTheme flag.
    AcmaTheme(darkTheme = isDarkModeEffective()) {
        val colorScheme = colorScheme()

        // The caller's modifier is applied first, with iosMaxSizeModifier() chained after it. iOS
        // gets square corners and other platforms get the default card shape.
        Card(
            modifier = modifier.then(iosMaxSizeModifier()),
            elevation = CardDefaults.cardElevation(defaultElevation = PADDING_S),
            colors = CardDefaults.cardColors(containerColor = colorScheme.material.surface),
            shape = if (getPlatform() == Platform.IOS) {
                RectangleShape
            } else {
                CardDefaults.shape
            },
        ) {
            Column(
                modifier = Modifier.padding(start = PADDING_L, top = PADDING_M, end = PADDING_L, bottom = PADDING_L),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The gap below the title is built differently per platform. Other platforms add
                // PADDING_S bottom padding here plus a PADDING_S spacer below. iOS has no padding
                // here and uses a single PADDING_L spacer instead.
                Row(
                    modifier = if (getPlatform() == Platform.IOS) {
                        Modifier
                            .fillMaxWidth()
                    } else {
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = PADDING_S)
                    },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = model.title,
                        color = colorScheme.material.onSurface,
                        style = if (getPlatform() == Platform.IOS) {
                            getACMATypography().headlineMedium
                        } else {
                            getACMATypography().headlineSmall
                        },
                        fontWeight = if (getPlatform() == Platform.IOS) FontWeight.SemiBold else FontWeight.Medium,
                    )

                    // The action text is drawn only when actionButton is non-null. SpaceBetween
                    // pushes it to the opposite end from the title. Its click target is just the
                    // text's own bounds.
                    model.actionButton?.let {
                        Text(
                            modifier = Modifier.clickable(onClick = it.onClick),
                            text = it.text,
                            color = colorScheme.material.primary,
                            style = getACMATypography().bodySmall,
                        )
                    }
                }

                if (getPlatform() == Platform.IOS) {
                    Spacer(modifier = Modifier.height(PADDING_L))
                } else {
                    Spacer(modifier = Modifier.height(PADDING_S))
                }

                // Columns row
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(PADDING_M_L),
                ) {
                    // Each column gets weight 1f, so n columns share the row width equally once (n
                    // - 1) gaps of PADDING_M_L are taken out. For example, three columns each get
                    // a third of the width left after two gaps. An empty columns list yields an
                    // empty row.
                    repeat(model.columns.size) { index ->
                        Box(modifier = Modifier.weight(1f)) {
                            HomeWidgetContent(column = model.columns[index])
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun HomeWidgetContent(
    column: HomeWidgetColumn,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // State icon
            if (column.showStateIcon) {
                // CRITICAL and WARNING share the warning icon, so only the tint from getStateColor
                // tells them apart. Every other state gets the info icon.
                val stateIcon = when (column.state) {
                    HomeWidgetState.CRITICAL, HomeWidgetState.WARNING -> Icons.TwoTone.Warning
                    else -> Icons.TwoTone.Info
                }

                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    imageVector = stateIcon,
                    contentDescription = null,
                    modifier = Modifier.size(PADDING_XL),
                    tint = getStateColor(column.state),
                )
                // This spacer is emitted only together with the icon, so when showStateIcon is
                // false the value starts flush at the column's start edge.
                Spacer(modifier = Modifier.width(PADDING_XS))
            }

            // Weight 1f gives this inner row whatever width the icon and its spacer leave over.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Value
                Text(
                    text = column.value,
                    modifier = Modifier.weight(1f, fill = false),
                    style = getACMATypography().headlineSmall,
                    color = getStateColor(column.state),
                    softWrap = true,
                )

                // Unit
                column.unit?.let {
                    // The unit is unweighted and limited to one line, so it is measured at its
                    // natural width first. The value above, with weight(1f, fill = false), then
                    // shrinks and wraps into the space that remains instead of pushing the unit
                    // out of the row.
                    Spacer(modifier = Modifier.width(PADDING_XS))
                    Text(
                        text = it,
                        color = getStateColor(column.state),
                        maxLines = 1,
                        style = getACMATypography().labelLarge,
                    )
                }
            }
        }

        // The gap between the value row and the labels is PADDING_M on iOS and PADDING_XXS
        // elsewhere.
        if (getPlatform() == Platform.IOS) {
            Spacer(modifier = Modifier.height(PADDING_M))
        } else {
            Spacer(modifier = Modifier.height(PADDING_XXS))
        }

        // Label and sub-label
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label wraps freely, so a long label makes its column taller rather than being
            // clipped.
            Text(
                text = column.label,
                color = getStateColor(column.state),
                softWrap = true,
                style = getACMATypography().bodySmall,
            )
            // The sub-label is drawn only when non-null, and nothing else is added in its place.
            column.subLabel?.let {
                Text(
                    text = it,
                    color = getStateColor(column.state),
                    softWrap = true,
                    style = getACMATypography().labelSmall,
                )
            }
        }
    }
}

/**
 * Maps each HomeWidgetState to a color from the active scheme. The when is used as a return
 * expression with no else branch, so a state without its own branch here fails to compile.
 */
@Composable
private fun getStateColor(state: HomeWidgetState): Color {
    val colorScheme = colorScheme()
    return when (state) {
        HomeWidgetState.CRITICAL -> colorScheme.material.error
        HomeWidgetState.WARNING -> colorScheme.onWarningContainer
        HomeWidgetState.NORMAL -> colorScheme.success
    }
}
