package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.Localized
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/*
 * A read-only field that
 * shows the selected item and opens a dropdown of the items. Kotlin callers call it as a
 * composable.
 */

@Composable
fun acmaMenuSelector(
    modifier: Modifier = Modifier,
    selectedItem: Localized,
    onSelect: (Localized) -> Unit,
    items: List<Localized>,
) {
    // Menu open state is remembered once per call site and starts closed; it survives
    // recomposition but is not saved across configuration changes by this code.
    val menuOpen: MutableState<Boolean> = remember { mutableStateOf(false) }
    val accessibilityText = selectedItem.accessibilityText
    AcmaTheme {
        // Fills the width and adds top and bottom padding only.
        Row(
            modifier = modifier
                .fillMaxWidth(1.0f)
                .padding(top = Dp(SpacesKt.getPADDING_M()), bottom = Dp(SpacesKt.getPADDING_L()))
        ) {
            // Intrinsic minimum height lets the overlay below match the text field's height rather
            // than stretching the box.
            Box(modifier = Modifier.fillMaxWidth(1.0f).height(IntrinsicSize.Min)) {
                // The text field is read-only, so edits are discarded.
                OutlinedTextField(
                    value = selectedItem.displayText,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(1.0f),
                    readOnly = true,
                    trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
                )
                // This overlay fills the whole box on top of the text field and takes the clicks
                // that open the menu; its content description lets screen readers announce the
                // accessibility text.
                Surface(
                    modifier = Modifier
                        .fillMaxSize(1.0f)
                        .clip(MaterialTheme.shapes.extraSmall)
                        .clickable { menuOpen.value = true }
                        .semantics(mergeDescendants = true) { contentDescription = accessibilityText },
                    color = Color.Transparent,
                ) {}
            }
            // The dropdown's visibility follows the remembered state, and dismissing it, for
            // example with an outside tap, writes false back.
            DropdownMenu(
                expanded = menuOpen.value,
                onDismissRequest = { menuOpen.value = false },
                modifier = Modifier.background(colorScheme().material.surfaceVariant, RectangleShape),
            ) {
                // One menu item is emitted per list entry in list order; an empty list produces an
                // open menu with no items.
                for (item in items) {
                    DropdownMenuItem(
                        text = { Text(item.displayText) },
                        // The menu is closed before the callback runs, so it stays closed even if
                        // the callback throws.
                        onClick = {
                            menuOpen.value = false
                            onSelect(item)
                        },
                    )
                }
            }
        }
    }
}
