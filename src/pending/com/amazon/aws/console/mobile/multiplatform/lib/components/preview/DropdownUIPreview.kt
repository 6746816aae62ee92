/*
 * Renders five sample dropdowns for preview: each function builds a component with the
 * dropdownComponent builder, then draws it with DropdownUI inside a Material3 Surface, passing
 * emptyInteractionPerformer. The samples vary only in title, input text, style and enabled flag.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.DropdownUI
import com.amazon.aws.console.mobile.miroza_aws.components.dropdownComponent

// Cool Header
@Composable
fun coolHeaderPreview() {
    Surface {
        // The component is built inside the composable without remember, so it is rebuilt on each
        // recomposition.
        val component = dropdownComponent {
            title("My cool header")
            input("My cool input")
        }
        DropdownUI(
            dropdownComponent = component,
            interactionPerformer = emptyInteractionPerformer
        )
    }
}


// Header (No Outline)
@Composable
fun headerNoOutlinePreview() {
    Surface {
        val component = dropdownComponent {
            title("My header")
            // This differs from coolHeaderPreview only in this style call and the texts, so the
            // two compare the default and NoOutline looks.
            style("NoOutline")
            input("Default")
        }
        DropdownUI(
            dropdownComponent = component,
            interactionPerformer = emptyInteractionPerformer
        )
    }
}

// Disabled Header
@Composable
fun disabledHeaderPreview() {
    Surface {
        val component = dropdownComponent {
            title("Disabled header")
            style("NoOutline")
            input("Disabled")
            // This pairs the disabled flag with the NoOutline style.
            isEnabled(false)
        }
        DropdownUI(
            dropdownComponent = component,
            interactionPerformer = emptyInteractionPerformer
        )
    }
}

// Plain Dropdown
@Composable
fun plainPreview() {
    Surface {
        // With an empty builder block, every field keeps the builder's default.
        val component = dropdownComponent { }
        DropdownUI(
            dropdownComponent = component,
            interactionPerformer = emptyInteractionPerformer
        )
    }
}


// Disabled Dropdown
@Composable
fun disabledDropdownPreview() {
    Surface {
        val component = dropdownComponent {
            title("Disabled dropdown")
            input("Disabled input")
            // Here the disabled flag is used without a style call, unlike disabledHeaderPreview.
            isEnabled(false)
        }
        DropdownUI(
            dropdownComponent = component,
            interactionPerformer = emptyInteractionPerformer
        )
    }
}
