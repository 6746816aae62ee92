/*
 * Defines three Compose previews that each build a button container model with the
 * buttonContainerComponent and buttonComponent builders and draw it with ButtonContainerUI. In
 * each builder lambda, id and children are set first, and the finished component is then passed to
 * ButtonContainerUI. Every ButtonContainerUI call gets Modifier.fillMaxWidth and
 * emptyInteractionPerformer. The previews share no state; each one builds its own components
 * inside its own MaterialTheme and Surface.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ButtonContainerUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.emptyInteractionPerformer
import com.amazon.aws.console.mobile.miroza_aws.components.buttonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.buttonContainerComponent
import com.amazon.aws.miroza.LazyLoading

/**
 * A Compose preview must take no parameters, so each preview builds all of its data inline; this
 * one is the baseline with two enabled buttons.
 */
@Preview
@Composable
fun defaultButtonContainerPreview() {
    // Surface inside MaterialTheme gives the content the theme's background and content colors, as
    // it would have inside the app.
    MaterialTheme {
        Surface {
            // The component is not wrapped in remember, so it is rebuilt on every recomposition of
            // this preview.
            val component = buttonContainerComponent {
                id("button-container-default")
                children(
                    listOf(
                        buttonComponent {
                            id("button1")
                            title("Action 1")
                            isEnabled(true)
                        },
                        buttonComponent {
                            id("button2")
                            title("Action 2")
                            isEnabled(true)
                        },
                    ),
                )
            }

            // fillMaxWidth gives the container the full Surface width, so the way the buttons
            // share that width is visible.
            ButtonContainerUI(
                component = component,
                modifier = Modifier.fillMaxWidth(),
                interactionPerformer = emptyInteractionPerformer,
            )
        }
    }
}

@Preview
@Composable
fun multipleButtonsPreviewContent() {
    MaterialTheme {
        Surface {
            // The Column puts 16dp of padding around both containers and a 16dp gap between them,
            // so each container's bounds can be told apart.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Several buttons, the last one disabled
                val multipleComponent = buttonContainerComponent {
                    id("button-container-multiple")
                    children(
                        listOf(
                            buttonComponent {
                                id("button1")
                                title("View")
                                isEnabled(true)
                            },
                            buttonComponent {
                                id("button2")
                                title("Edit")
                                isEnabled(true)
                            },
                            buttonComponent {
                                id("button3")
                                title("Delete")
                                // With isEnabled(false), the disabled state renders beside two
                                // enabled buttons in the same row.
                                isEnabled(false)
                            },
                        ),
                    )
                }
                ButtonContainerUI(
                    component = multipleComponent,
                    modifier = Modifier.fillMaxWidth(),
                    interactionPerformer = emptyInteractionPerformer,
                )

                // Container without buttons
                val loadingComponent = buttonContainerComponent {
                    id("button-container-loading")
                    // Created but never attached; the container keeps an empty child list
                    LazyLoading(listOf(3))
                    // An empty child list shows how ButtonContainerUI renders when it has zero
                    // buttons.
                    children(emptyList())
                }
                ButtonContainerUI(
                    component = loadingComponent,
                    modifier = Modifier.fillMaxWidth(),
                    interactionPerformer = emptyInteractionPerformer,
                )
            }
        }
    }
}

/**
 * The titles here are longer than in the other previews, so the layout can be checked when the
 * text needs more room.
 */
@Preview
@Composable
fun longTextButtonContainerPreview() {
    MaterialTheme {
        Surface {
            val component = buttonContainerComponent {
                id("button-container-long-text")
                children(
                    listOf(
                        buttonComponent {
                            id("button1")
                            title("Very Long Button Text")
                            isEnabled(true)
                        },
                        buttonComponent {
                            id("button2")
                            title("Another Long Text")
                            isEnabled(true)
                        },
                    ),
                )
            }

            ButtonContainerUI(
                component = component,
                modifier = Modifier.fillMaxWidth(),
                interactionPerformer = emptyInteractionPerformer,
            )
        }
    }
}
