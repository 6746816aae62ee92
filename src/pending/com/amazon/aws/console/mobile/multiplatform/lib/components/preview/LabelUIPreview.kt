/*
 * Builds sample label components and renders them with LabelUI, one composable per label variant.
 * Each configure function fills in a builder's title, style, alignment, color or action. Each
 * composable passes a reference to its configure function to LabelFactory.labelComponent or
 * LabelActionFactory.labelActionComponent, choosing the factory whose builder type matches that
 * function's parameter. The factory's result is handed straight to LabelUI.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import actions.ActionData
import actions.ActionLabels
import actions.Endpoint
import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LabelUI
import com.amazon.aws.console.mobile.miroza_aws.actions.CopyAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionFactory
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.LabelFactory
import com.amazon.aws.console.mobile.miroza_aws.components.LabelVariant
import com.amazon.aws.console.mobile.miroza_aws.components.TextAlignment

/**
 * Same web-action label as configureLabelWebAction, except the title is an empty string and a
 * color is also set, so the preview shows the action styling with no visible text.
 */
fun configureLabelWebActionEmptyTitle(builder: LabelActionComponentBuilder) {
    builder.apply {
        title("")
        style(LabelVariant.LabelWebAction.toString())
        // The Endpoint's setUrl runs first, so the URL is in place before urlStore, status, ready
        // and url are read into the action below.
        val endpoint = Endpoint().apply {
            setUrl("https://amazon.com")
        }

        // OpenUrlAction takes its arguments by position: the endpoint's four fields first, then
        // two nulls and a trailing 0.
        action(
            OpenUrlAction(
                endpoint.urlStore,
                endpoint.status,
                endpoint.ready,
                endpoint.url,
                null,
                null,
                0
            )
        )
        color("hydrogen")
    }
}

fun configureLabelWebAction(builder: LabelActionComponentBuilder) {
    builder.apply {
        title("This is a label")
        style(LabelVariant.LabelWebAction.toString())

        val endpoint = Endpoint().apply {
            setUrl("https://amazon.com")
        }

        action(
            OpenUrlAction(
                endpoint.urlStore,
                endpoint.status,
                endpoint.ready,
                endpoint.url,
                null,
                null,
                0
            )
        )
    }
}

/**
 * Only id, title, style and alignment are set, and no action is attached, although the action
 * builder is used.
 */
fun configureLabelNativeAction(builder: LabelActionComponentBuilder) {

    builder.apply {
        id("label")
        title("Hello")
        style(LabelVariant.LabelNativeAction.toString())
        alignment(TextAlignment.Center)
    }
}

/**
 * The error-icon variant uses the action builder but sets no action, only title, style and
 * centered alignment.
 */
fun configureLabelWithErrorIcon(builder: LabelActionComponentBuilder) {
    builder.apply {
        title("This is a label")
        style(LabelVariant.LabelWithErrorIcon.toString())
        alignment(TextAlignment.Center)
    }
}

fun configureLabelWithInfoIcon(builder: LabelComponentBuilder) {
    builder.apply {
        title("Label with info icon")
        style(LabelVariant.InfoIcon.toString())
        // ActionLabels only supplies the tooltip's title, subtitle and message. Just the title is
        // set, to empty, so subtitle and message keep whatever ActionLabels gives them by default.
        val actionData = ActionLabels().apply {
            title = ""
        }
        action(
            TooltipAction(
                null, null,
                actionData.title,
                "",
                "",
                true,
                actionData.subtitle,
                actionData.message,
                null, null, null, null, null,
                0
            )
        )
    }
}

fun configureLabelWithCopyIcon(builder: LabelComponentBuilder) {
    builder.apply {
        title("Label with copy icon")
        style(LabelVariant.CopyIcon.toString())
        // The label is set to empty inside apply and then overwritten, so CopyAction reads "copied
        // text".
        val data = ActionData().apply {
            label = ""
        }
        data.label = "copied text"

        action(
            CopyAction(
                data.label,
                null,
                null,
                0
            )
        )
    }
}

fun configureLabelColored(builder: LabelComponentBuilder) {
    builder.apply {
        title("This is a label")
        color("hydrogen")
    }
}

/**
 * Chooses the no-data look with type rather than style, unlike the other configurers.
 */
fun configureLabelNoDataFound(builder: LabelComponentBuilder) {
    builder.apply {
        title("No data found")
        type("labelNoDataFound")
    }
}

/**
 * These composables take no parameters, so each one always renders the same fixed label.
 */
@Composable
fun labelNoDataFound() {
    LabelUI(
        LabelFactory.labelComponent(::configureLabelNoDataFound)
    )
}

@Composable
fun labelColored() {
    LabelUI(
        LabelFactory.labelComponent(::configureLabelColored)
    )
}

@Composable
fun labelWebAction() {
    LabelUI(
        LabelActionFactory.labelActionComponent(
            ::configureLabelWebAction
        )
    )
}

@Composable
fun labelWebActionEmptyTitle() {
    LabelUI(
        LabelActionFactory.labelActionComponent(
            ::configureLabelWebActionEmptyTitle
        )
    )
}

@Composable
fun labelNativeAction() {
    LabelUI(
        LabelActionFactory.labelActionComponent(
            ::configureLabelNativeAction
        )
    )
}

@Composable
fun labelWithInfoIcon() {
    LabelUI(
        LabelFactory.labelComponent(
            ::configureLabelWithInfoIcon
        )
    )
}

/**
 * Goes through LabelActionFactory because configureLabelWithErrorIcon takes a
 * LabelActionComponentBuilder.
 */
@Composable
fun labelWithErrorIcon() {
    LabelUI(
        LabelActionFactory.labelActionComponent(
            ::configureLabelWithErrorIcon
        )
    )
}

/**
 * Plain LabelFactory path: configureLabelWithCopyIcon attaches its CopyAction through the
 * non-action builder.
 */
@Composable
fun labelWithCopyIcon() {
    LabelUI(
        LabelFactory.labelComponent(
            ::configureLabelWithCopyIcon
        )
    )
}
