package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.CodeReferenceEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ObnoDorUrlLinkWithType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PromptConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Step
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLinksEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.ObnoDorUrlType
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.copyArnWithIcon
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.viewJsonWithIcon
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAMarkdownColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAMarkdownTypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.mikepenz.markdown.m3.Markdown
import com.mikepenz.markdown.model.rememberMarkdownState

/*
 * Kotlin form of the first commit's decompiled QEventComponentsKt.java (same JVM name,
 * QEventComponentsKt): the answer's interaction components. The Java file and its lambda classes
 * stay in src/pending.
 */

/** Shows the localized error text at full width. */
@Composable
fun errorEventText() {
    Text(Strings.ERROR_EVENT_TEXT.localized(), style = ACMATypography.bodyMedium, modifier = Modifier.fillMaxWidth())
}

/** Renders the text as markdown; its links open as inline links. */
@Composable
fun textInteractionComponent(text: InteractionComponent.Text, onInlineLinkClick: (String) -> Unit) {
    markdownAIResponse(text = text.text)
}

/** A full-width bordered row in the alert type's colours: its icon, then the markdown text. */
@Composable
fun alertInteractionComponent(alert: InteractionComponent.Alert) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(alert.alertType.backgroundColor, RoundedCornerShape(CORNER_RADIUS_M))
            .border(BorderStroke(PADDING_XS / 4, alert.alertType.iconColor), RoundedCornerShape(CORNER_RADIUS_M))
            .padding(PADDING_S),
        verticalAlignment = Alignment.Top
    ) {
        Icon(alert.alertType.icon, contentDescription = null, tint = alert.alertType.iconColor, modifier = Modifier.padding(end = PADDING_S))
        markdownAIResponse(text = alert.text)
    }
}

/**
 * Up to two outlined buttons: the web link first (it opens as Amazon Q documentation), then the
 * CloudWatch link. Either one may be missing.
 */
@Composable
fun actionInteractionComponent(action: InteractionComponent.Action, onUrlClick: (ObnoDorUrlLinkWithType) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        action.webLink?.let { webLink ->
            OutlinedButton(onClick = { onUrlClick(ObnoDorUrlLinkWithType(webLink.url, ObnoDorUrlType.AMAZON_Q_DOCUMENTATION)) }, modifier = Modifier.fillMaxWidth()) {
                Text(webLink.label)
            }
        }
        if (action.webLink != null && action.cloudWatchLink != null) Spacer(Modifier.height(PADDING_M))
        action.cloudWatchLink?.let { link ->
            // The investigation link is shown but opens nothing on this platform.
            OutlinedButton(onClick = {}, modifier = Modifier.fillMaxWidth()) { Text(link.label) }
        }
    }
}

/** Each suggestion as a tappable rounded box: a tap fills the prompt and sends it. */
@Composable
fun suggestionListInteractionComponent(
    list: InteractionComponent.SuggestionList,
    message: MutableState<String>,
    onSend: (PromptConfiguration) -> Unit,
    isFetchingResponse: MutableState<Boolean>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        list.items.forEach { item ->
            suggestionBox(item.value, !isFetchingResponse.value) {
                message.value = item.value
                onSend(suggestedPrompt)
            }
        }
    }
}

/** A titled expandable section holding its nested components, then the section's action. */
@Composable
fun sectionInteractionComponent(
    section: InteractionComponent.Section,
    onUrlClick: (ObnoDorUrlLinkWithType) -> Unit,
    onInlineLinkClick: (String) -> Unit,
    onViewJson: (String) -> Unit,
    onCopyArn: () -> Unit
) {
    expandableSection(title = section.title, iconPosition = IconPosition.START, content = {
        section.components.forEach { component ->
            when (component) {
                is InteractionComponent.Text -> textInteractionComponent(component, onInlineLinkClick)
                is InteractionComponent.Alert -> alertInteractionComponent(component)
                is InteractionComponent.Action -> actionInteractionComponent(component, onUrlClick)
                is InteractionComponent.Resource -> resourceInteractionComponent(component, onUrlClick, onViewJson, onCopyArn)
                is InteractionComponent.ResourceList -> resourceListInteractionComponent(component, onUrlClick, onViewJson, onCopyArn)
                // Progress, nested sections and suggestions inside a section are not drawn.
                is InteractionComponent.Progress, is InteractionComponent.Section, is InteractionComponent.SuggestionList -> {}
            }
        }
        // The section's own action is drawn with a handler that does nothing.
        actionInteractionComponent(section.action) {}
    })
}

/** Each step in order: its state icon, then its markdown label and optional markdown content. */
@Composable
fun progressInteractionComponent(progress: InteractionComponent.Progress, onInlineLinkClick: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        progress.step.forEach { step -> progressStep(step) }
    }
}

@Composable
private fun progressStep(step: Step) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = PADDING_XS), verticalAlignment = Alignment.Top) {
        Icon(step.state.icon, contentDescription = null, tint = step.state.color, modifier = Modifier.padding(end = PADDING_S))
        Column {
            // The label is markdown too, in the step state's colour
            Markdown(rememberMarkdownState(step.label), ACMAMarkdownColors(step.state.color), ACMAMarkdownTypography(ACMATypography.bodyMedium, colorScheme().material.primary))
            step.content?.let { markdownAIResponse(text = it) }
        }
    }
}

/** One resource in a full-width card: title (opens the resource), type, description and ARN. */
@Composable
fun resourceInteractionComponent(
    resource: InteractionComponent.Resource,
    onUrlClick: (ObnoDorUrlLinkWithType) -> Unit,
    onViewJson: (String) -> Unit,
    onCopyArn: () -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth()) { resourceRow(resource, onUrlClick, onViewJson, onCopyArn) }
}

@Composable
private fun resourceRow(
    resource: InteractionComponent.Resource,
    onUrlClick: (ObnoDorUrlLinkWithType) -> Unit,
    onViewJson: (String) -> Unit,
    onCopyArn: () -> Unit
) {
    val clipboard = LocalClipboardManager.current
    Column(modifier = Modifier.fillMaxWidth().padding(PADDING_M)) {
        Text(
            resource.title,
            style = ACMATypography.titleMedium,
            color = colorScheme().material.primary,
            modifier = Modifier.clickable { onUrlClick(ObnoDorUrlLinkWithType(resource.link, ObnoDorUrlType.WIDGET_RESOURCE)) }
        )
        Text(resource.type, style = ACMATypography.bodySmall, color = colorScheme().material.outline)
        if (resource.description.isNotEmpty()) Text(resource.description, style = ACMATypography.bodyMedium)
        Row {
            if (resource.resourceJsonString.isNotEmpty()) {
                TextButton(onClick = { onViewJson(resource.resourceJsonString) }) { viewJsonWithIcon() }
            }
            if (resource.arn.isNotEmpty()) {
                TextButton(onClick = {
                    clipboard.setText(AnnotatedString(resource.arn))
                    onCopyArn()
                }) { copyArnWithIcon() }
            }
        }
    }
}

/** A list of resources in one card, with the list action's web link as footer button. */
@Composable
fun resourceListInteractionComponent(
    list: InteractionComponent.ResourceList,
    onUrlClick: (ObnoDorUrlLinkWithType) -> Unit,
    onViewJson: (String) -> Unit,
    onCopyArn: () -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        list.items.forEachIndexed { index, resource ->
            resourceRow(resource, onUrlClick, onViewJson, onCopyArn)
            if (index < list.items.lastIndex) HorizontalDivider()
        }
        list.action?.webLink?.takeIf { it.label.isNotBlank() && it.url.isNotBlank() }?.let { footer ->
            TextButton(onClick = { onUrlClick(ObnoDorUrlLinkWithType(footer.url, ObnoDorUrlType.WIDGET_FOOTER)) }) {
                Text(footer.label)
            }
        }
    }
}

/** Supplementary web links in an expandable section; each opens as a source. */
@Composable
fun supplementaryWeblinksComponent(event: SupplementaryWebLinksEvent, onUrlClick: (ObnoDorUrlLinkWithType) -> Unit) {
    expandableSection(Modifier.padding(horizontal = PADDING_L), Strings.SUPPLEMENTARY_WEBLINKS_TITLE.localized(), iconPosition = IconPosition.START, content = {
        event.supplementaryWebLinks.orEmpty().forEach { link ->
            Column(modifier = Modifier.clickable { onUrlClick(ObnoDorUrlLinkWithType(link.url, ObnoDorUrlType.SOURCE)) }.padding(vertical = PADDING_XS)) {
                Text(link.title, style = ACMATypography.bodyMedium, color = colorScheme().material.primary)
            }
        }
    })
}

/** Code references in an expandable section; a reference with a URL opens as an inline link. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun codeReferenceLogComponent(event: CodeReferenceEvent, onUrlClick: (ObnoDorUrlLinkWithType) -> Unit) {
    expandableSection(Modifier.padding(horizontal = PADDING_L), Strings.CODE_REFERENCE_TITLE.localized(), iconPosition = IconPosition.START, content = {
        event.references.orEmpty().forEach { reference ->
            // The licence sentence, then the repository in its own tappable row in the primary colour.
            FlowRow(Modifier.fillMaxWidth().padding(vertical = PADDING_XS)) {
                Text(
                    Strings.CODE_REFERENCE_DETAILS_PART_1.localized() + " " + reference.licenseName + " " +
                        Strings.CODE_REFERENCE_DETAILS_PART_2.localized() + " ",
                    style = ACMATypography.bodyMedium,
                )
                Row(Modifier.clickable { reference.url?.let { onUrlClick(ObnoDorUrlLinkWithType(it, ObnoDorUrlType.INLINE)) } }) {
                    reference.repository?.let { Text(it, style = ACMATypography.bodyMedium, color = colorScheme().material.primary) }
                }
            }
        }
    })
}
