/*
 * Shows SelectableUI in five Compose previews: an option that toggles itself, a fixed selected
 * option, disabled options in both states, long against short labels, and a five-item list where
 * one remembered index decides the selected option. Each preview wraps its content in m3Wrapper
 * and a Material3 Surface, builds components with createMockSelectableComponent, and passes the
 * shared mockInteractionPerformer. Only the first and last previews hold state, feeding
 * onSelectionChange back into defaultSelected so that recomposition rebuilds the component. The
 * other previews pass no callback and fix every argument as a constant.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SelectableUI

/**
 * Preview for a selectable component that toggles its own selection state
 */
@Preview(showBackground = true)
@Composable
private fun mockSelectablePreview() {
    m3Wrapper {
        Surface {
            // remember keeps isSelected across recompositions. Each callback value is stored here
            // and passed back as defaultSelected on the next composition, so the shown state
            // follows the callback. Without remember the state would be recreated as false on
            // every recomposition.
            var isSelected by remember { mutableStateOf(false) }
            SelectableUI(
                component = createMockSelectableComponent(
                    id = "default_option",
                    label = "Default selectable option",
                    defaultSelected = isSelected
                ),
                interactionPerformer = mockInteractionPerformer,
                modifier = Modifier.fillMaxWidth(),
                onSelectionChange = { isSelected = it }
            )
        }
    }
}

/**
 * Preview showing a selected option
 */
@Preview(showBackground = true)
@Composable
private fun selectedOptionPreview() {
    m3Wrapper {
        Surface {
            // No onSelectionChange is passed and defaultSelected is the constant true, so nothing
            // here can change what is passed on recomposition.
            SelectableUI(
                component = createMockSelectableComponent(
                    id = "selected_option",
                    label = "Selected selectable option",
                    defaultSelected = true
                ),
                interactionPerformer = mockInteractionPerformer,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Preview showing disabled selectable options
 */
@Preview(showBackground = true)
@Composable
private fun disabledOptionsPreview() {
    m3Wrapper {
        Surface {
            // Padding of 16dp with 8dp gaps stacks the two disabled variants so they can be
            // compared side by side.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Both disabled entries pass enabled = false and differ only in defaultSelected,
                // which isolates how selection shows while disabled.
                SelectableUI(
                    component = createMockSelectableComponent(
                        id = "disabled_unselected",
                        label = "Disabled unselected option",
                        defaultSelected = false,
                        enabled = false
                    ),
                    interactionPerformer = mockInteractionPerformer,
                    modifier = Modifier.fillMaxWidth()
                )

                SelectableUI(
                    component = createMockSelectableComponent(
                        id = "disabled_selected",
                        label = "Disabled selected option",
                        defaultSelected = true,
                        enabled = false
                    ),
                    interactionPerformer = mockInteractionPerformer,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Preview showing long text with selectable
 */
@Preview(showBackground = true)
@Composable
private fun longTextPreview() {
    m3Wrapper {
        Surface {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The long label is sized to overflow one line under fillMaxWidth. The short,
                // selected entry below gives a contrast in height and state.
                SelectableUI(
                    component = createMockSelectableComponent(
                        id = "long_text",
                        label = "This is a very long title that demonstrates how the text wraps to multiple lines when it exceeds the available space in the component",
                        defaultSelected = false
                    ),
                    interactionPerformer = mockInteractionPerformer,
                    modifier = Modifier.fillMaxWidth()
                )

                SelectableUI(
                    component = createMockSelectableComponent(
                        id = "short_text",
                        label = "Short title",
                        defaultSelected = true
                    ),
                    interactionPerformer = mockInteractionPerformer,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Preview for radio button group behavior simulation
 */
@Preview(showBackground = true)
@Composable
private fun optionListPreview() {
    m3Wrapper {
        Surface {
            // selectedIndex starts at 0, so "Option 1" is shown selected first. For example, a
            // callback of true from the third entry sets the index to 2. Recomposition then
            // rebuilds all five entries, and only index 2 gets defaultSelected = true.
            var selectedIndex by remember { mutableStateOf(0) }
            val options = listOf(
                "Option 1: Short text",
                "Option 2: Medium length text option",
                "Option 3: This is a longer text option that demonstrates text wrapping",
                "Option 4: Another option",
                "Option 5: Final option"
            )

            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // forEachIndexed supplies the index used for both the id ("option_0" to
                // "option_4", unique per entry) and the comparison with selectedIndex. Each entry
                // passes the same valueType, "radio_group".
                options.forEachIndexed { index, text ->
                    SelectableUI(
                        component = createMockSelectableComponent(
                            id = "option_$index",
                            label = text,
                            defaultSelected = selectedIndex == index,
                            valueType = "radio_group"
                        ),
                        interactionPerformer = mockInteractionPerformer,
                        modifier = Modifier.fillMaxWidth(),
                        // Only a selection moves the group's index; deselection is ignored
                        onSelectionChange = { selected ->
                            if (selected) selectedIndex = index
                        }
                    )
                }
            }
        }
    }
}
