/*
 * Renders a header list item as Compose UI inside AcmaTheme, picking a layout from the item's
 * style string. HeaderUI parses that string into a HeaderVariant. HeaderWithDropdown goes to a
 * centered layout whose title is a tappable button with an expand icon. The other listed variants
 * go to StandardHeader, which takes its padding, background and title typography from the variant.
 * StandardHeader then stacks an optional subtitle, a row with an accent bar for slate items, an
 * optional icon and title, and the visible children, and finally an optional description. The
 * ChartEventListener receives the dropdown title's taps and is also passed down to every rendered
 * child.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAIcons
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsIconUtil
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderSlateComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderVariant
import com.amazon.aws.console.mobile.nahual_aws.components.ImageProvider
import app.list.ListItem
import miroza.ext.ChartEventListener

@Composable
fun HeaderUI(
    listItem: ListItem,
    listener: ChartEventListener
) {
    AcmaTheme {
        // A null style is handed to fromString as an empty string, so parsing always gets a
        // non-null value and the item still resolves to some variant.
        val headerVariant = HeaderVariant.fromString(listItem.style ?: "")
        
        when (headerVariant) {
            HeaderVariant.HeaderWithDropdown -> HeaderWithDropdown(
                listItem = listItem,
                listener = listener
            )
            HeaderVariant.Header,
            HeaderVariant.HeaderWithBackground,
            HeaderVariant.Simple,
            HeaderVariant.Undefined -> StandardHeader(
                listItem = listItem,
                listener = listener,
                variant = headerVariant
            )
        }
    }
}

@Composable
private fun HeaderWithDropdown(
    listItem: ListItem,
    listener: ChartEventListener
) {
    // The test tag comes from the item id and sits on the outer Box, so a test locating that id
    // finds the whole dropdown header, including its background.
    Box(
        modifier = Modifier
            .background(colorScheme().material.surface)
            .fillMaxWidth()
            .testTag(listItem.id)
    ) {
        // Bottom padding is none, so the title button sits flush against the lower edge of the
        // header.
        Column(
            modifier = Modifier.padding(
                start = PADDING_L,
                top = PADDING_L,
                end = PADDING_L,
                bottom = PADDING_NONE
            )
        ) {
            // The subtitle is optional; when present it is centered, limited to one line and cut
            // with an ellipsis.
            listItem.subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorScheme().material.onSurface,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            Row {
                // An icon appears only when the item is an ImageProvider, its image name is
                // non-empty and iconMap has an entry for that name. Otherwise nothing is drawn and
                // no padding is left behind. The tint is looked up with the same name.
                when (listItem) {
                    is ImageProvider -> {
                        if (listItem.image.isNotEmpty()) {
                            AwsIconUtil.iconMap[listItem.image]?.let { image ->
                                val tint = AwsIconUtil.getIconColor(listItem.image)
                                Icon(
                                    imageVector = image,
                                    contentDescription = null,
                                    modifier = Modifier.padding(end = PADDING_S)
                                        .size(PADDING_XXL, PADDING_XXL),
                                    tint = tint
                                )
                            }
                        }
                    }
                }

                // With a null title no button is built, so this header offers no way to fire its
                // action.
                listItem.title?.let { 
                    // A tap sends the item's action together with its id to the listener. When
                    // isEnabled is false the button ignores taps.
                    TextButton(
                        onClick = {
                            listener.onActionTriggered(
                                listItem.action,
                                listItem.id
                            )
                        },
                        enabled = listItem.isEnabled,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorScheme().material.background,
                            contentColor = colorScheme().material.outline
                        ),
                        contentPadding = PaddingValues(PADDING_NONE)
                    ) {
                        // weight(1f) gives the title the width the button has left, so long text
                        // wraps or ellipsizes within two lines and the expand icon stays visible
                        // at the end.
                        Text(
                            text = it,
                            modifier = Modifier.alignByBaseline().weight(1f),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Icon(
                            imageVector = ACMAIcons.ExpandMore,
                            contentDescription = null,
                            tint = colorScheme().material.onSurfaceVariant
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun StandardHeader(
    listItem: ListItem,
    listener: ChartEventListener,
    variant: HeaderVariant
) {
    // Only Simple drops the vertical padding. Every other variant gets PADDING_M above and below,
    // and horizontal padding is PADDING_L in all cases.
    val paddings = when (variant) {
        HeaderVariant.Simple -> PADDING_NONE
        else -> PADDING_M
    }
    
    // For example, Header and Undefined fall into the first branch and get surface.
    // HeaderWithBackground and Simple get surfaceBright.
    val backgroundColor = if (variant != HeaderVariant.HeaderWithBackground && variant != HeaderVariant.Simple) {
        colorScheme().material.surface
    } else {
        colorScheme().material.surfaceBright
    }

    // Simple titles use bodyLarge so they read like body text; all other variants use titleLarge.
    val titleStyle = if (variant == HeaderVariant.Simple) {
        MaterialTheme.typography.bodyLarge
    } else {
        MaterialTheme.typography.titleLarge
    }
    
    Surface(
        color = backgroundColor
    ) {
        Column(
            modifier = Modifier
                .padding(start = PADDING_L, top = paddings, end = PADDING_L, bottom = paddings)
                .testTag(listItem.id)
        ) {
            // The subtitle is marked as a semantic heading, so accessibility services can navigate
            // to it, and it is shown in the outline color on one line.
            listItem.subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.semantics {
                        heading()
                    },
                    color = colorScheme().material.outline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            // IntrinsicSize.Min bounds the row's height by its contents. That bound is what lets
            // the accent bar's fillMaxHeight stretch to the title's height instead of having no
            // finite height to fill.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only HeaderSlateComponent items get the thin vertical bar. Its color is built
                // from the item's color triple, passed to Color in order.
                when (listItem) {
                    is HeaderSlateComponent -> {
                        // Accent bar filled with the slate's RGB color
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(PADDING_S)
                                .alignByBaseline()
                                .background(
                                    Color(
                                        listItem.color.first,
                                        listItem.color.second,
                                        listItem.color.third
                                    )
                                )
                        )
                    }
                }

                // The title row takes weight(1f), so it fills the space between the accent bar and
                // any children and pushes the children to the row's end. Without a title, the icon
                // is skipped as well.
                listItem.title?.let {
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        when (listItem) {
                            is ImageProvider -> {
                                if (listItem.image.isNotEmpty()) {
                                    AwsIconUtil.iconMap[listItem.image]?.let { image ->
                                        val tint = AwsIconUtil.getIconColor(listItem.image)
                                        Icon(
                                            imageVector = image,
                                            contentDescription = null,
                                            modifier = Modifier.padding(end = PADDING_S)
                                                .size(PADDING_XXL, PADDING_XXL),
                                            tint = tint
                                        )
                                    }
                                }
                            }
                        }

                        // The title is a heading whose content description is its own text; it
                        // shows up to two lines in the variant's title style.
                        Text(
                            text = it,
                            modifier = Modifier.semantics {
                                heading()
                                contentDescription = it
                            },
                            color = colorScheme().material.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = titleStyle
                        )
                    }
                }

                // Hidden children are filtered out and a null list draws nothing. Each remaining
                // child is rendered through ComponentUI with the same listener, so their events
                // reach the handler this header uses.
                listItem.children
                    ?.filter { !it.isHidden }
                    ?.forEach { child ->
                        ComponentUI(child, listener)
                    }
            }

            // Only HeaderComponent and HeaderSlateComponent supply descriptionText. For any other
            // item type the value is null and no description line is drawn.
            val headerText = when (listItem) {
                is HeaderComponent -> listItem.descriptionText
                is HeaderSlateComponent -> listItem.descriptionText
                else -> null
            }

            headerText?.let {
                // The description sits below the title row in titleSmall with the outline color
                // and has no line limit.
                Text(
                    text = it,
                    // Empty click action; the text is exposed as the click label
                    modifier = Modifier.clickable(onClickLabel = it) {},
                    color = colorScheme().material.outline,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}
