/*
 * Renders a search text field and, when the component is enabled and offers filters, a filter
 * button that opens a single-choice filter dialog. Every text change goes through one local
 * helper. It updates the remembered text state and then notifies the optional chart listener and
 * the optional view handler. Filter choices stay as a pending index while the dialog is open.
 * Apply copies that index into the applied index and reports the chosen filter, or null, to both
 * onFilterChanged and the handler. Starting text and filter come from the handler when it has
 * them, and otherwise from the component title and the filter argument.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.amazon.aws.console.mobile.multiplatform.lib.service.SearchBarViewHandler
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.lib.utils.getSearchBarTextFieldColors
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarComponent
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import miroza.ext.ChartEventListener

@Composable
fun SearchBarUI(
    component: SearchBarComponent,
    listener: ChartEventListener? = null,
    handler: SearchBarViewHandler? = null,
    onFilterChanged: ((filter: SearchFilter?) -> Unit)? = null,
    filter: SearchFilter? = null,
    modifier: Modifier = Modifier,
) {
    // The starting text comes from the handler's lastSearchText, then the component title, then an
    // empty string. Because remember has no keys, this lambda runs only on first composition, so
    // later changes to the handler or component do not reset the typed text.
    val searchText = remember {
        mutableStateOf(TextFieldValue(handler?.lastSearchText ?: component.title ?: ""))
    }

    // An explicit filter argument takes priority. The handler's currentFilter is read only when no
    // filter was passed in.
    var currentFilter = filter
    if (currentFilter == null && handler != null) {
        currentFilter = handler.currentFilter
    }

    val expanded = remember { mutableStateOf(value = false) }
    // The value -1 means "no filter" everywhere below. indexOf returns -1 when the filter is not
    // in the list, and a null list or null filter also gives -1. Example: with filters [A, B, C]
    // and a current filter of B, the index starts at 1.
    val selectedIndex = remember { mutableStateOf(currentFilter?.let { component.searchFilters?.indexOf(it) } ?: -1) }
    // The applied index holds the last committed choice. Cancel and dismiss copy it back into
    // selectedIndex, which throws away any changes made in the dialog that were not applied.
    val appliedIndex = remember { mutableStateOf(selectedIndex.value) }
    val focusManager = LocalFocusManager.current
    val scheme = colorScheme()
    val list = component.searchFilters

    // fromUser is true for typing and for the clear button, and false only for the keyboard search
    // action. The listener receives the full TextFieldValue, including selection, while the
    // handler receives only the plain text.
    fun updateSearchText(
        value: TextFieldValue,
        fromUser: Boolean = true,
    ) {
        searchText.value = value
        listener?.onDataChanged(component.id, value)
        handler?.searchTextChanged(value.text, fromUser)
    }

    // The theme wraps both the search surface and the filter dialog, so the dialog uses the same
    // theme.
    AcmaTheme {
        Surface(
            modifier = modifier.fillMaxWidth().padding(horizontal = PADDING_M).testTag(component.id),
            color = scheme.material.surface,
        ) {
            // Search field with filter button
            Row(
                modifier = Modifier.fillMaxWidth().padding(PADDING_S).testTag(component.id + "Row"),
                horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) makes the field fill whatever row width the filter button leaves
                // free.
                TextField(
                    value = searchText.value,
                    onValueChange = {
                        updateSearchText(it)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .background(colorScheme().material.surface, RoundedCornerShape(PADDING_M_L))
                        .border(OUTLINE_BUTTON_BORDER, scheme.material.outline, RoundedCornerShape(PADDING_M_L))
                        .testTag(component.id + "TextField"),
                    enabled = component.isEnabled,
                    textStyle = MaterialTheme.typography.bodyLarge,
                    placeholder = {
                        Text(
                            component.placeholder ?: Strings.SEARCH.localized(),
                        )
                    },
                    leadingIcon = {
                        Icon(Icons.Default.Search, contentDescription = null)
                    },
                    trailingIcon = {
                        if (searchText.value.text.isNotBlank() && component.isEnabled) {
                            // The clear button appears only when the text has non-blank content
                            // and the component is enabled. Clearing goes through
                            // updateSearchText, so the listener and handler both see an empty
                            // string marked as user input.
                            IconButton(
                                onClick = { updateSearchText(TextFieldValue("")) },
                            ) {
                                Icon(Icons.Default.Clear, contentDescription = null)
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = true,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Search,
                    ),
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            focusManager.clearFocus()
                            updateSearchText(searchText.value, false)
                        },
                    ),
                    singleLine = true,
                    colors = getSearchBarTextFieldColors(),
                )

                // The filter button is hidden when the list is null or empty or the component is
                // disabled. This button is the only place that sets expanded to true.
                if (list != null && list.isNotEmpty() && component.isEnabled) {
                    Row(
                        modifier = Modifier.clickable { expanded.value = true },
                        horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The "(1)" suffix follows the pending selectedIndex. Because only one
                        // filter can be chosen, the count never exceeds one. Cancel and dismiss
                        // restore the applied value, so the label matches the applied filter once
                        // the dialog is closed.
                        Text(
                            text = if (selectedIndex.value != -1) {
                                Strings.FILTER.localized() + "(1)"
                            } else {
                                Strings.FILTER.localized()
                            },
                            color = scheme.material.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Icon(
                            Icons.Default.ExpandMore,
                            contentDescription = "expand more filters",
                            tint = scheme.material.onSurfaceVariant,
                        )
                    }
                }
            }
        }

        // Filter selection dialog
        if (expanded.value && list != null && list.isNotEmpty()) {
            // Tapping outside the dialog or pressing back restores the applied selection and
            // closes the dialog, the same as Cancel.
            AlertDialog(
                onDismissRequest = {
                    selectedIndex.value = appliedIndex.value
                    expanded.value = false
                },
                confirmButton = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Clear resets only the pending selection. The dialog stays open, and
                        // nothing is reported until Apply is pressed.
                        TextButton(onClick = { selectedIndex.value = -1 }) {
                            Text("Clear")
                        }
                        Row {
                            // Cancel closes the dialog and restores the last applied selection.
                            TextButton(onClick = {
                                selectedIndex.value = appliedIndex.value
                                expanded.value = false
                            }) {
                                Text("Cancel")
                            }
                            // Apply closes the dialog and commits the pending index before it
                            // reports anything. This order means a later Cancel restores this new
                            // choice, not the earlier one.
                            TextButton(
                                onClick = {
                                    expanded.value = false
                                    appliedIndex.value = selectedIndex.value
                                    if (selectedIndex.value >= 0 && selectedIndex.value < list.size) {
                                        // The bounds check above sends -1, or any index past the
                                        // end of the list, to the null branch. For example, index
                                        // 3 with a list of three filters reports null.
                                        onFilterChanged?.invoke(list[selectedIndex.value])
                                        handler?.filterChanged(list[selectedIndex.value])
                                    } else {
                                        // With nothing selected, Apply reports no filter to
                                        // both callbacks.
                                        onFilterChanged?.invoke(null)
                                        handler?.filterChanged(null)
                                    }
                                },
                            ) {
                                Text("Apply")
                            }
                        }
                    }
                },
                title = {
                    Text(Strings.FILTER.localized())
                },
                text = {
                    Column {
                        // The position from forEachIndexed is the same index that selectedIndex
                        // stores and that Apply uses to look up the filter.
                        list.forEachIndexed { index, filter ->
                            Row(
                                modifier = Modifier.fillMaxWidth().clickable {
                                    // Tapping the row that is already selected clears the
                                    // selection. Example: with index 2 selected, tapping row 2
                                    // gives -1, while tapping row 0 gives 0.
                                    selectedIndex.value = if (selectedIndex.value == index) -1 else index
                                },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The radio button repeats the row's toggle logic, so tapping the
                                // button behaves the same as tapping anywhere on its row.
                                RadioButton(
                                    selected = selectedIndex.value == index,
                                    onClick = {
                                        selectedIndex.value = if (selectedIndex.value == index) -1 else index
                                    },
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = colorScheme().material.onSurface,
                                        unselectedColor = colorScheme().material.onSurface,
                                    ),
                                )
                                // Each row shows the filter's name next to its radio button, with
                                // small start padding between them.
                                Text(
                                    filter.name,
                                    modifier = Modifier.padding(start = PADDING_S),
                                    color = colorScheme().material.onSurface,
                                )
                            }
                        }
                    }
                },
                containerColor = colorScheme().material.surface,
            )
        }
    }
}
