/*
 * Draws a generic dropdown picker as a bordered button that shows the label of the current
 * selection, plus a menu that lists every entry of items. A single remembered expanded flag drives
 * the arrow icon and whether the menu is visible. The caller holds the selection: a tap on a
 * different item is passed to onItemSelected, and the button shows a new label only when the
 * caller passes a new selected value. The enabled flag only controls the checkmarks on the button
 * and in the menu; it does not block taps.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SINGLE_LINE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_FILL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * An optional dropdown menu that allows for a selection from [items]
 *
 * @param selected an element from [items]
 * @param items allowed values to select from
 * @param onItemSelected the action to take when an item is selected
 * @param itemLabel the text string for an item
 * @param modifier the [Modifier] for the anchor button of the dropdown
 * @param enabled whether a checkmark is shown on the button and next to the selected item
 * @param containerColor the color of the button container
 * @param contentColor the color of foreground items such as dropdown icon and chevron
 * @param textStyle the [TextStyle] to use
 * @param contentPadding the padding of the button content
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> ACMADropdownMenu(
    selected: T,
    items: List<T>,
    onItemSelected: (T) -> Unit,
    itemLabel: (T) -> String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color? = null,
    contentColor: Color? = null,
    textStyle: TextStyle? = null,
    contentPadding: PaddingValues? = null
) {
    // The menu starts closed and this flag lives only in this composition. The box's
    // onExpandedChange, dismissal and item clicks are the only places that change it.
    var expanded by remember { mutableStateOf(false) }
    // Each null styling argument falls back to a theme value, so callers can override colors, text
    // style and padding one at a time.
    val colorContainer = containerColor ?: colorScheme().material.tertiaryContainer
    val colorContent = contentColor ?: colorScheme().material.onSecondaryContainer
    val defaultTextStyle = textStyle ?: ACMATypography.bodyLarge

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
    ) {
        // onClick is empty. Opening and closing are left to the enclosing box, through the
        // menuAnchor modifier and onExpandedChange.
        Button(
            onClick = { },
            modifier = modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
            shape = RoundedCornerShape(PADDING_M),
            colors = ButtonDefaults.buttonColors(containerColor = colorContainer),
            border = BorderStroke(DIVIDER, colorScheme().material.outline),
            contentPadding = contentPadding ?: ButtonDefaults.ContentPadding
        ) {
            // SpaceBetween with a weighted label keeps the optional check at the start and the
            // arrow at the end, however long the label is.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The check is shown whenever enabled is true, whatever value is selected.
                if (enabled) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = Strings.CHECK.localized(),
                        tint = colorContent
                    )
                }

                // The weight gives the label all width left over by the icons. Being single line
                // and not wrapping, a long label is cut with an ellipsis rather than pushing the
                // arrow off the button. The start padding is added only when a check sits before
                // the label.
                Text(
                    text = itemLabel(selected),
                    modifier = Modifier.weight(WEIGHT_FILL)
                        .padding(start = if (enabled) PADDING_S else PADDING_NONE),
                    color = colorContent,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = SINGLE_LINE,
                    style = defaultTextStyle
                )
                // The arrow points up while the menu is open and down while it is closed,
                // following the same expanded flag.
                Icon(
                    imageVector = if (expanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown,
                    contentDescription = Strings.TOGGLE_DROP_DOWN.localized(),
                    modifier = Modifier.padding(start = PADDING_S),
                    tint = colorContent
                )
            }
        }

        // exposedDropdownSize matches the menu width to the anchor button. A dismiss request, such
        // as a tap outside the menu, only closes the menu and selects nothing.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .exposedDropdownSize()
                .background(color = colorScheme().material.surfaceBright)
        ) {
            // Items appear in list order. An empty list gives an empty menu. Entries that compare
            // equal to selected each get a check, because the comparison below uses equals and not
            // identity.
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With enabled false, no icon and no spacer are drawn, so every label
                            // starts at the item's content padding.
                            if (enabled) {
                                if (selected == item) {
                                    // The check is decorative here, with no content description,
                                    // because the item's own label carries the meaning.
                                    Icon(
                                        imageVector = Icons.Filled.Check,
                                        contentDescription = null,
                                        modifier = Modifier.size(PADDING_L),
                                        tint = colorScheme().material.onSecondaryContainer
                                    )
                                    // Unselected rows line up with this one only while PADDING_XL
                                    // equals PADDING_L plus PADDING_M. For example, if PADDING_L
                                    // were 16 and PADDING_M 8, PADDING_XL would need to be 24.
                                    Spacer(modifier = Modifier.width(PADDING_M))
                                } else {
                                    // keeps labels aligned with the checked item
                                    Spacer(modifier = Modifier.width(PADDING_XL))
                                }
                            }
                            // The item label has no overflow limit, unlike the button label, so a
                            // long label can wrap inside the menu.
                            Text(
                                text = itemLabel(item),
                                color = colorScheme().material.onSurface
                            )
                        }
                    },
                    onClick = {
                        if (selected != item) {
                            // Choosing the item that is already selected fires no callback; it
                            // only closes the menu. Any other item is reported once, and the menu
                            // closes in both cases.
                            onItemSelected(item)
                        }
                        expanded = false
                    },
                    contentPadding = PaddingValues(
                        start = PADDING_L,
                        top = PADDING_M,
                        end = PADDING_L,
                        bottom = PADDING_M
                    ),
                )
            }
        }
    }
}
