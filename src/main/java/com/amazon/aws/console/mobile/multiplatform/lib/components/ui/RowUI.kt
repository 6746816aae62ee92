package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.list.ListItem
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowSlateComponent
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsIconUtil
import com.amazon.aws.miroza.ActionDispatchKt

/**
 * The row composable for a list item,
 * with its click and accessibility handling. An omitted interactionPerformer is null; an omitted
 * modifier is the empty one.
 */
@Composable
fun RowUI(component: ListItem, interactionPerformer: ActionDispatchKt? = null, modifier: Modifier = Modifier) {
    AcmaTheme {
        // Full-width surface keyed by the row id; it is clickable only when the row is enabled.
        Surface(
            Modifier.fillMaxWidth(1f).testTag(component.id)
                .clickable(component.isEnabled) { onRowClick(component, interactionPerformer) },
            color = colorScheme().material.surface
        ) {
            rowContent(modifier, component)
        }
    }
}

/**
 * A row may carry both a target and an action; the target is dispatched first, then the action.
 * With a null onAction nothing happens.
 */
private fun onRowClick(rowData: ListItem, onAction: ActionDispatchKt?) {
    val target = rowData.target
    if (target != null && onAction != null) {
        onAction.onTargetSelected(target)
    }
    val action = rowData.action
    if (action != null && onAction != null) {
        onAction.onActionTriggered(action, rowData.id, rowData)
    }
}

/**
 * Layout is a column holding a top row (optional slate bar, title, accessory text, icon), then
 * an optional subtitle row and an optional description row.
 */
@Composable
private fun rowContent(modifier: Modifier, rowData: ListItem) {
    // The semantics block supplies one combined spoken text for the whole row.
    Column(
        modifier.fillMaxWidth(1f).padding(PADDING_L)
            .semantics(mergeDescendants = false) { contentDescription = rowSemanticsText(rowData) },
        verticalArrangement = Arrangement.spacedBy(PADDING_S),
        horizontalAlignment = Alignment.Start
    ) {
        val rowColor = getAccessoryColor(rowData)
        // Min intrinsic height lets the slate bar fill its full height while staying only as tall
        // as the text.
        Row(
            Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(PADDING_S),
            verticalAlignment = Alignment.Top
        ) {
            if (rowData is RowSlateComponent) {
                // The slate bar is PADDING_S wide and fills the row height; its color comes from
                // the three components of the slate color.
                Box(
                    Modifier.fillMaxHeight(1f).width(PADDING_S).alignByBaseline()
                        .background(
                            Color(rowData.color.first, rowData.color.second, rowData.color.third),
                            RectangleShape
                        )
                )
            }
            val titleText = rowData.title
            if (titleText != null) {
                Text(
                    titleText,
                    Modifier.weight(1f, true),
                    color = if (rowData.isEnabled) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    // A truncated title shows one line; otherwise the line count is unlimited.
                    maxLines = if (isTruncated(rowData)) 1 else Int.MAX_VALUE,
                    style = getACMATypography().bodyLarge
                )
            }
            val accessoryText = rowData.accessoryTitle
            if (accessoryText != null) {
                Text(
                    accessoryText,
                    Modifier.wrapContentWidth(Alignment.End),
                    // With no status or style color, the accessory text falls back to a theme
                    // color.
                    color = rowColor ?: MaterialTheme.colorScheme.error,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getACMATypography().bodyMedium
                )
            }
            val rowImage = getRowComponentImage(rowData)
            if (rowImage != null) {
                // Names missing from the icon map draw nothing, and no error is raised.
                val icon = AwsIconUtil.iconMap[rowImage]
                if (icon != null) {
                    Icon(
                        icon,
                        icon.name,
                        Modifier.wrapContentWidth(Alignment.End),
                        tint = colorScheme().material.primary
                    )
                }
            }
        }
        val subtitleText = rowData.subtitle
        if (subtitleText != null) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // A blank subtitle is shown as "-" so the line keeps its place.
                Text(
                    if (subtitleText.isBlank()) "-" else subtitleText,
                    Modifier.weight(FLOAT_XXS, true),
                    color = colorScheme().material.onSurfaceVariant,
                    style = getACMATypography().bodyMedium
                )
            }
        }
        if (rowData is RowDescriptiveComponent) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                SelectionContainer(Modifier.weight(1f, true)) {
                    descriptionText(rowData)
                }
            }
        }
    }
}

// Builds the spoken description of the row from its texts and icon name.
private fun rowSemanticsText(rowData: ListItem): String {
    val rowTextToSpeak = StringBuilder()
    if (rowData.title != null) {
        rowTextToSpeak.append(rowData.title)
    }
    val subtitleText = rowData.subtitle
    if (subtitleText != null) {
        rowTextToSpeak.append(", " + subtitleText)
    }
    if (rowData is RowDescriptiveComponent) {
        rowTextToSpeak.append(", " + rowData.descriptionText)
    }
    val accessoryText = rowData.accessoryTitle
    if (accessoryText != null) {
        rowTextToSpeak.append(", " + accessoryText)
    }
    val rowImageName = getRowComponentImage(rowData)
    if (rowImageName != null) {
        val rowImage = AwsIconUtil.iconMap[rowImageName]
        if (rowImage != null) {
            rowTextToSpeak.append(", " + rowImage.name)
        }
    }
    return rowTextToSpeak.toString()
}

/**
 * Only reached for RowDescriptiveComponent rows. A blank description shows "-", and a truncated
 * one keeps to one line.
 */
@Composable
private fun descriptionText(descriptiveRowData: RowDescriptiveComponent) {
    val descriptionText = descriptiveRowData.descriptionText
    Text(
        if (descriptionText.isBlank()) "-" else descriptionText,
        color = colorScheme().material.onSurfaceVariant,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (!descriptiveRowData.truncated) Int.MAX_VALUE else 1,
        style = getACMATypography().bodyMedium
    )
}

/**
 * Only the three row types carry an image; any other item returns null.
 */
private fun getRowComponentImage(rowData: ListItem): String? =
    when (rowData) {
        is RowComponent -> rowData.image
        is RowDescriptiveComponent -> rowData.image
        is RowSlateComponent -> rowData.image
        else -> null
    }

/**
 * Descriptive rows always truncate their title, and types other than the three row types never
 * do.
 */
private fun isTruncated(rowData: ListItem): Boolean =
    when (rowData) {
        is RowComponent -> rowData.truncated
        is RowDescriptiveComponent -> true
        is RowSlateComponent -> rowData.truncated
        else -> false
    }
