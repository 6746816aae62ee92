/*
 * Renders rows of mixed or dropdown components through RowContainerUI, with each preview wrapped
 * in MaterialTheme and Surface. The component lists are built with the buttonComponent,
 * headerComponent and dropdownComponent builders and passed directly as a list, with no cast. The
 * first two previews pass the same modifier and spacing arguments. The cost preview leaves
 * RowContainerUI's remaining parameters at their defaults. emptyInteractionPerformer is the
 * interaction performer in every call.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowContainerUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.emptyInteractionPerformer
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.miroza_aws.components.buttonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.dropdownComponent
import com.amazon.aws.console.mobile.miroza_aws.components.headerComponent

@Composable
fun HeaderRowPreview() {
    MaterialTheme {
        Surface {
            // A header sits between two buttonComponent calls with empty builders, which set no id
            // or title; only the header is given an id.
            val rowComponents = listOf(
                buttonComponent { },
                headerComponent {
                    id("header")
                    title("Hello")
                    subtitle("Hello World")
                },
                buttonComponent { }
            )

            // Modifier.padding applies PADDING_L above and below and PADDING_NONE at start and
            // end. The two trailing PADDING_L values are passed by position, so their meaning
            // follows RowContainerUI's parameter order.
            RowContainerUI(
                rowComponents,
                emptyInteractionPerformer,
                Modifier.padding(
                    top = PADDING_L,
                    bottom = PADDING_L,
                    start = PADDING_NONE,
                    end = PADDING_NONE
                ),
                PADDING_L,
                PADDING_L
            )
        }
    }
}

@Composable
fun DropdownRowPreview() {
    MaterialTheme {
        Surface {
            // Both dropdowns set type("dropdown") and a distinct id, dropdown1 and dropdown2.
            val dropdownComponents =
                listOf(
                    dropdownComponent {
                        type("dropdown")
                        id("dropdown1")
                    },
                    dropdownComponent {
                        type("dropdown")
                        id("dropdown2")
                    })

            RowContainerUI(
                dropdownComponents,
                emptyInteractionPerformer,
                Modifier.padding(
                    top = PADDING_L,
                    bottom = PADDING_L,
                    start = PADDING_NONE,
                    end = PADDING_NONE
                ),
                PADDING_L,
                PADDING_L
            )
        }
    }
}

@Composable
fun CostDropdownRowPreview() {
    MaterialTheme {
        Surface {
            // Create the dropdown components using the factory functions with builder lambdas
            val dropdownComponents = listOf(
                dropdownComponent {
                    type("dropdown")
                    id("dropdownCostRequest")
                },        // Cost Request dropdown
                dropdownComponent {
                    type("dropdown")
                    id("dropdownCostType")
                })     // Cost Type dropdown

            // Only the list and the performer are passed, so the modifier and spacing come from
            // RowContainerUI's default parameter values, unlike in the two previews above.
            RowContainerUI(dropdownComponents, emptyInteractionPerformer)
        }
    }
}
