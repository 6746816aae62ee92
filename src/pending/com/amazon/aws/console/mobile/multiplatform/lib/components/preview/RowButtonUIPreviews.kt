/*
 * Builds row-button models in code and renders them through RowButtonUI inside MaterialTheme and
 * Surface, so every preview composes with the app theme applied. Each function follows the same
 * order: rowButtonComponent receives a children list of buttonComponent builders, the result is
 * cast to RowButtonComponent, and the typed model is handed to RowButtonUI together with
 * emptyInteractionPerformer. The previews differ only in how many buttons they hold and in their
 * buttonType and isEnabled values. @PreviewLightDark renders a function in both light and dark
 * modes, while @Preview renders a single default configuration.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowButtonUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.emptyInteractionPerformer
import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.buttonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.rowButtonComponent

/** Preview for a row container holding a single test button */
@PreviewLightDark
@Composable
fun TestButtonRowPreview() {
    MaterialTheme {
        Surface {
            // The builder result is cast because RowButtonUI is given a RowButtonComponent here;
            // if the builder produced any other type, the cast would throw ClassCastException
            // while the preview composes.
            val rowButton =
                rowButtonComponent {
                    children(
                        listOf(
                            buttonComponent {
                                id("button1")
                                title("Test Button")
                                buttonType("DEFAULT")
                                // Every child in these previews sets style("row") alongside its
                                // id, title and buttonType, so all buttons in a row share the same
                                // style value.
                                style("row")
                            }))
                } as RowButtonComponent
            RowButtonUI(rowButton, emptyInteractionPerformer)
        }
    }
}

/**
 * Preview for row button states - Default, Disabled Default, Gray and Disabled Gray buttons in a
 * row container
 */
@PreviewLightDark
@Composable
fun AllButtonsRowPreview() {
    MaterialTheme {
        Surface {
            val rowButton =
                rowButtonComponent {
                    children(
                        listOf(
                            buttonComponent {
                                // The ids button1 through button4 are distinct within the row, one
                                // per child.
                                id("button1")
                                title("Default Button")
                                buttonType("DEFAULT")
                                style("row")
                            },
                            buttonComponent {
                                id("button2")
                                title("Disabled Default")
                                buttonType("DEFAULT")
                                style("row")
                                // isEnabled(false) is set only on the second and fourth buttons,
                                // giving one enabled and one disabled button for each of DEFAULT
                                // and GRAY.
                                isEnabled(false)
                            },
                            buttonComponent {
                                id("button3")
                                title("Gray Button")
                                buttonType("GRAY")
                                style("row")
                            },
                            buttonComponent {
                                id("button4")
                                title("Disabled Gray")
                                buttonType("GRAY")
                                style("row")
                                isEnabled(false)
                            }))
                } as RowButtonComponent
            RowButtonUI(rowButton, emptyInteractionPerformer)
        }
    }
}

/** Preview for two button row - Tests basic two button row functionality */
@Preview
@Composable
fun TwoButtonRowPreview() {
    // This function uses @Preview instead of @PreviewLightDark, so only one theme variant is
    // rendered; it pairs one DEFAULT button with one GRAY button.
    MaterialTheme {
        Surface {
            val rowButton =
                rowButtonComponent {
                    children(
                        listOf(
                            buttonComponent {
                                id("button1")
                                title("Default Button")
                                buttonType("DEFAULT")
                                style("row")
                            },        // Default button
                            buttonComponent {
                                id("button2")
                                title("Gray Button")
                                buttonType("GRAY")
                                style("row")
                            }))    // Gray button
                } as RowButtonComponent

            RowButtonUI(rowButton, emptyInteractionPerformer)
        }
    }
}
