/*
 * Renders three preview composables, each showing TooltipUI inside a Material3 TooltipBox wrapped
 * in AcmaTheme and a Surface. Each preview builds a component with the component DSL, fills an
 * ActionLabels object, and registers one TooltipAction built from those labels. It then passes the
 * component, a new DummyAWSInteractionPerformer and the TooltipBox's tooltip scope to TooltipUI.
 * The three previews differ only in their labels: the title is empty, "positive" or "negative",
 * with matching subtitle and message text. Tooltip state comes from rememberTooltipState with
 * default arguments, so it is remembered across recompositions and starts hidden.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import actions.ActionLabels
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TooltipUI
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import dsl.component

// ===== Individual Preview Composables =====

/**
 * Tooltip with the default message
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipDefaultPreview() {
    AcmaTheme {
        Surface {
            // The tooltip lambda runs with TooltipScope as its receiver, which is the this passed
            // to TooltipUI. The anchor content lambda at the end of the call is empty.
            TooltipBox(
                positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                tooltip = {
                    TooltipUI(
                        component {
                            // The labels must be filled before TooltipAction is built, because the
                            // action receives the String values present at construction.
                            // Reassigning a label afterwards would not change what the action
                            // holds.
                            val labels = ActionLabels()
                            labels.title = ""
                            labels.subtitle = "Default message title"
                            labels.message = "This is a default message body"

                            // The title goes in as the third argument, the subtitle as the seventh
                            // and the message as the eighth. The rest are nulls, two empty
                            // strings, true and a trailing 0, the same in all three previews.
                            action(
                                TooltipAction(
                                    null, null, labels.title, "", "", true, labels.subtitle, labels.message,
                                    null, null, null, null, null, 0
                                )
                            )
                        },
                        DummyAWSInteractionPerformer(),
                        this
                    )
                },
                state = rememberTooltipState()
            ) {
            }
        }
    }
}

/**
 * Tooltip with the positive message
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipPositivePreview() {
    AcmaTheme {
        Surface {
            // The setup matches TooltipDefaultPreview; only the labels inside the component block
            // change.
            TooltipBox(
                positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                tooltip = {
                    TooltipUI(
                        component {
                            val labels = ActionLabels()
                            labels.title = ""
                            // This assignment replaces the empty title, so the action receives
                            // "positive" as its third argument.
                            labels.title = "positive"
                            labels.subtitle = "Positive message title"
                            labels.message = "This is a positive message body"

                            // Apart from the label values, this TooltipAction call is identical to
                            // the default preview's.
                            action(
                                TooltipAction(
                                    null, null, labels.title, "", "", true, labels.subtitle, labels.message,
                                    null, null, null, null, null, 0
                                )
                            )
                        },
                        DummyAWSInteractionPerformer(),
                        this
                    )
                },
                state = rememberTooltipState()
            ) {
            }
        }
    }
}

/**
 * Tooltip with the negative message
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipNegativePreview() {
    AcmaTheme {
        Surface {
            // The setup matches TooltipDefaultPreview; only the labels inside the component block
            // change.
            TooltipBox(
                positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                tooltip = {
                    TooltipUI(
                        component {
                            val labels = ActionLabels()
                            labels.title = ""
                            // This assignment replaces the empty title, so the action receives
                            // "negative" as its third argument.
                            labels.title = "negative"
                            labels.subtitle = "Negative message title"
                            labels.message = "This is a negative message body"

                            // Apart from the label values, this TooltipAction call is identical to
                            // the default preview's.
                            action(
                                TooltipAction(
                                    null, null, labels.title, "", "", true, labels.subtitle, labels.message,
                                    null, null, null, null, null, 0
                                )
                            )
                        },
                        DummyAWSInteractionPerformer(),
                        this
                    )
                },
                state = rememberTooltipState()
            ) {
            }
        }
    }
}
