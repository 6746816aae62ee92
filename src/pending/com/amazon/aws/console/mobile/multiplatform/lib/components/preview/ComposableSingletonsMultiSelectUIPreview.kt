/*
 * Preview composables that render MultiSelectUI in several states, each built from
 * createMockMultiSelectableComponent and sharing mockInteractionPerformer. Interactive previews
 * keep selection in remembered Compose state and write to it from onSelectionChanged, so a tap
 * recomposes the row with the new isSelected value. Static previews pass a fixed isSelected and no
 * callback, so their rows never change. The Surface wrappers call the content previews inside a
 * Surface and add nothing else.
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
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.MultiSelectUI
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

@Composable
internal fun previewSystemMetrics() {
    // Holds the selected row indices rather than ids; it starts as {0, 2}, so CPU Usage and Disk
    // Usage render as selected. remember keeps the set across recompositions, and assigning a new
    // set is what triggers a redraw.
    var selectedMetrics by remember { mutableStateOf(setOf(0, 2)) }
    // Built again on every recomposition; each Triple is title, displayed value and a theme color
    // that is turned into ARGB at the call site.
    val metrics = listOf(
        Triple("CPU Usage", "85%", colorScheme().material.primary),
        Triple("Memory Usage", "62%", colorScheme().amazonOrange),
        Triple("Disk Usage", "34%", colorScheme().success),
        Triple("Network I/O", "12%", colorScheme().material.secondary),
        Triple("Database Connections", "8", colorScheme().material.onSurface)
    )

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The index serves both as the id suffix and as the key into selectedMetrics: the row at
        // index 1 gets id "option_1" and is selected only while 1 is in the set.
        metrics.forEachIndexed { index, (title, value, color) ->
            MultiSelectUI(
                component = createMockMultiSelectableComponent(
                    id = "option_$index",
                    title = title,
                    value = value,
                    color = color.toArgb(),
                    isSelected = index in selectedMetrics,
                    groupId = "system_metrics"
                ),
                interactionPerformer = mockInteractionPerformer,
                onSelectionChanged = { selected ->
                    selectedMetrics = if (selected) {
                        // Set plus returns a new read-only set, which is assigned back so the
                        // state sees a change; adding an index already present leaves the contents
                        // unchanged, e.g. {0, 2} + 1 gives {0, 1, 2}.
                        selectedMetrics + index
                    } else {
                        // Removing an absent index is a no-op; {0, 2} - 2 gives {0}.
                        selectedMetrics - index
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

// Hosts the system metrics content on a default Surface.
@Composable
internal fun previewSystemMetricsSurface() {
    Surface {
        previewSystemMetrics()
    }
}

@Composable
internal fun previewDefaultOption() {
    // A single remembered flag that starts unselected; the callback copies the reported value
    // straight into it.
    var isSelected by remember { mutableStateOf(false) }
    MultiSelectUI(
        component = createMockMultiSelectableComponent(
            id = "default_option",
            title = "Default multi-select option",
            value = "42",
            color = colorScheme().material.secondary.toArgb(),
            isSelected = isSelected
        ),
        interactionPerformer = mockInteractionPerformer,
        onSelectionChanged = { selected ->
            isSelected = selected
        },
        modifier = Modifier.fillMaxWidth()
    )
}

// Hosts the default option content on a default Surface.
@Composable
internal fun previewDefaultOptionSurface() {
    Surface {
        previewDefaultOption()
    }
}

@Composable
internal fun previewSelectedOption() {
    // isSelected is fixed at true and no onSelectionChanged is passed, so the call uses
    // MultiSelectUI's default for that parameter and this row cannot be toggled here.
    MultiSelectUI(
        component = createMockMultiSelectableComponent(
            id = "selected_option",
            title = "Selected multi-select option",
            value = "100",
            color = colorScheme().success.toArgb(),
            isSelected = true
        ),
        interactionPerformer = mockInteractionPerformer,
        modifier = Modifier.fillMaxWidth()
    )
}

// Hosts the selected option content on a default Surface.
@Composable
internal fun previewSelectedOptionSurface() {
    Surface {
        previewSelectedOption()
    }
}

@Composable
internal fun previewSingleOption() {
    // Shows two rows with isEnabled false, one unselected and one selected, so both disabled looks
    // appear side by side; neither row has a callback.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Disabled, unselected
        MultiSelectUI(
            component = createMockMultiSelectableComponent(
                id = "disabled_unselected",
                title = "Disabled unselected option",
                value = "0",
                color = colorScheme().material.onSurface.toArgb(),
                isSelected = false,
                isEnabled = false
            ),
            interactionPerformer = mockInteractionPerformer,
            modifier = Modifier.fillMaxWidth()
        )

        // Disabled, selected
        MultiSelectUI(
            component = createMockMultiSelectableComponent(
                id = "disabled_selected",
                title = "Disabled selected option",
                value = "25",
                color = colorScheme().material.primary.toArgb(),
                isSelected = true,
                isEnabled = false
            ),
            interactionPerformer = mockInteractionPerformer,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
internal fun previewLongTextOption() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Pairs an overlong title and value with the short row below for comparison; how the text
        // is clipped is decided by MultiSelectUI, not here.
        MultiSelectUI(
            component = createMockMultiSelectableComponent(
                id = "long_text",
                title = "This is a very long title that should be truncated with ellipsis when it exceeds the available space",
                value = "Very long value text that should also truncate since it just keeps going and going",
                color = colorScheme().material.secondary.toArgb(),
                isSelected = false
            ),
            interactionPerformer = mockInteractionPerformer,
            modifier = Modifier.fillMaxWidth()
        )

        MultiSelectUI(
            component = createMockMultiSelectableComponent(
                id = "short_text",
                title = "Short title",
                value = "Short",
                color = colorScheme().material.primary.toArgb(),
                isSelected = true
            ),
            interactionPerformer = mockInteractionPerformer,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
internal fun previewDisabledLongText() {
    // Hosts the long and short text rows from previewLongTextOption, both enabled, on a default
    // Surface.
    Surface {
        previewLongTextOption()
    }
}

@Composable
internal fun previewCompactOption() {
    // Hosts the two disabled rows from previewSingleOption on a default Surface.
    Surface {
        previewSingleOption()
    }
}

@Composable
internal fun previewStateManagedOptions() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // These flags are remembered inside the Column content, so they are tied to that position
        // in the composition; each of the three is independent, and only option2 starts selected.
        var option1 by remember { mutableStateOf(false) }
        var option2 by remember { mutableStateOf(true) }
        var option3 by remember { mutableStateOf(false) }

        MultiSelectUI(
            component = createMockMultiSelectableComponent(
                id = "state_option_1",
                title = "State-managed option 1",
                value = "Value 1",
                color = colorScheme().material.secondary.toArgb(),
                isSelected = option1
            ),
            interactionPerformer = mockInteractionPerformer,
            onSelectionChanged = { selected ->
                option1 = selected
            },
            modifier = Modifier.fillMaxWidth()
        )

        MultiSelectUI(
            component = createMockMultiSelectableComponent(
                id = "state_option_2",
                title = "State-managed option 2",
                value = "Value 2",
                color = colorScheme().success.toArgb(),
                isSelected = option2
            ),
            interactionPerformer = mockInteractionPerformer,
            onSelectionChanged = { selected ->
                option2 = selected
            },
            modifier = Modifier.fillMaxWidth()
        )

        // This row is disabled yet still gets a callback that writes option3; whether it ever
        // fires depends on how MultiSelectUI treats isEnabled false.
        MultiSelectUI(
            component = createMockMultiSelectableComponent(
                id = "state_option_3",
                title = "Disabled state-managed option",
                value = "Disabled",
                color = colorScheme().material.onSurface.toArgb(),
                isSelected = option3,
                isEnabled = false
            ),
            interactionPerformer = mockInteractionPerformer,
            onSelectionChanged = { selected ->
                option3 = selected
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

// Hosts the state-managed options content on a default Surface.
@Composable
internal fun previewStateManagedSurface() {
    Surface {
        previewStateManagedOptions()
    }
}
