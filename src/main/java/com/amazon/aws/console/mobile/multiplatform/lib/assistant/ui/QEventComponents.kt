package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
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
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.mikepenz.markdown.m3.Markdown
import com.mikepenz.markdown.model.rememberMarkdownState

/*
 * The answer's interaction components.
 */

/** Shows the localized error text at full width, padded PADDING_L. */
@Composable
fun errorEventText() {
    Text(Strings.ERROR_EVENT_TEXT.localized(), style = ACMATypography.bodyMedium, modifier = Modifier.padding(PADDING_L).fillMaxWidth())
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
            .background(alert.alertType.backgroundColor)
            .border(OUTLINE_BUTTON_BORDER, alert.alertType.iconColor, RoundedCornerShape(PADDING_M))
            .padding(PADDING_L),
        verticalAlignment = Alignment.Top
    ) {
        Icon(alert.alertType.icon, contentDescription = null, tint = alert.alertType.iconColor, modifier = Modifier.size(PADDING_L))
        Spacer(Modifier.width(PADDING_L))
        markdownAIResponse(Modifier.offset(-PADDING_XS, -PADDING_XS), alert.text)
    }
}

/**
 * Up to two bordered rows in the primary colour: the web link first (it opens as the assistant's
 * documentation), then the CloudWatch link. Either one may be missing.
 */
@Composable
fun actionInteractionComponent(action: InteractionComponent.Action, onUrlClick: (ObnoDorUrlLinkWithType) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        action.webLink?.let { webLink ->
            Row(
                Modifier.clickable { onUrlClick(ObnoDorUrlLinkWithType(webLink.url, ObnoDorUrlType.AMAZON_Q_DOCUMENTATION)) }
                    .border(OUTLINE_BUTTON_BORDER, colorScheme().material.primary, RoundedCornerShape(PADDING_M)).padding(PADDING_M, PADDING_M),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(webLink.label, color = colorScheme().material.primary, style = ACMATypography.titleLarge)
            }
        }
        if (action.webLink != null && action.cloudWatchLink != null) Spacer(Modifier.height(PADDING_M))
        action.cloudWatchLink?.let { link ->
            // The investigation link is shown but opens nothing on this platform.
            Row(
                Modifier.clickable {}.border(OUTLINE_BUTTON_BORDER, colorScheme().material.primary, RoundedCornerShape(PADDING_M)).padding(PADDING_L, PADDING_M),
                verticalAlignment = Alignment.CenterVertically
            ) { Text(link.label, color = colorScheme().material.primary) }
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
            // A rounded box in the primary container colour, PADDING_M in from the start, top and end
            // (a margin outside its tap area), its text PADDING_L + PADDING_S in (QEventComponentsKt.java:1283-1340).
            Box(
                Modifier.padding(start = PADDING_M, top = PADDING_M, end = PADDING_M).clip(RoundedCornerShape(PADDING_L))
                    .background(colorScheme().material.primaryContainer, RectangleShape)
                    .clickable {
                        // clickable's defaults (mask 15): the click lambda itself reads the sending state
                        if (!isFetchingResponse.value) {
                            message.value = item.value
                            onSend(suggestedPrompt)
                        }
                    }
            ) {
                Column(Modifier.padding(PADDING_L, PADDING_M, PADDING_L, PADDING_M).fillMaxWidth()) {
                    Text(item.value, Modifier.padding(start = PADDING_S), color = colorScheme().material.primary, style = ACMATypography.bodyMedium)
                }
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
    expandableSection(title = section.title, iconPosition = IconPosition.START, content = { Column(Modifier.padding(horizontal = PADDING_L), Arrangement.spacedBy(PADDING_L)) {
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
    } })
}

/** Each step in order: its state icon over a line to the next step, then its markdown label and optional markdown content. */
@Composable
fun progressInteractionComponent(progress: InteractionComponent.Progress, onInlineLinkClick: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        progress.step.forEachIndexed { index, step ->
            progressStep(step, index == progress.step.lastIndex)
            Spacer(Modifier.height(PADDING_S).width(PADDING_XS))
        }
    }
}

@Composable
private fun progressStep(step: Step, isLast: Boolean) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(step.state.icon, contentDescription = null, tint = step.state.color, modifier = Modifier.size(PADDING_L))
            Spacer(Modifier.height(PADDING_XS))
            // The connector line to the next step; the last step has none.
            if (!isLast) Box(Modifier.width(PADDING_XXS).height(PADDING_L).background(colorScheme().material.outline, RectangleShape))
        }
        Column(Modifier.padding(horizontal = PADDING_XS)) {
            // The label is markdown too, in the step state's colour
            SelectionContainer { Markdown(rememberMarkdownState(step.label), ACMAMarkdownColors(step.state.color), ACMAMarkdownTypography(ACMATypography.bodyMedium, colorScheme().material.primary), Modifier.offset(y = -PADDING_S)) }
            Spacer(Modifier.height(PADDING_XS))
            step.content?.let { markdownAIResponse(Modifier.offset(y = -PADDING_S), it) }
        }
    }
}

/** One resource in a full-width raised surfaceBright card: title (opens the resource), type, description and ARN. */
@Composable
fun resourceInteractionComponent(
    resource: InteractionComponent.Resource,
    onUrlClick: (ObnoDorUrlLinkWithType) -> Unit,
    onViewJson: (String) -> Unit,
    onCopyArn: () -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = colorScheme().material.surfaceBright), elevation = CardDefaults.cardElevation(PADDING_M)) {
        resourceRow(resource, onUrlClick, onViewJson, onCopyArn)
        HorizontalDivider()
    }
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
    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = colorScheme().material.surfaceBright), elevation = CardDefaults.cardElevation(PADDING_M)) {
        list.items.forEach { resource ->
            resourceRow(resource, onUrlClick, onViewJson, onCopyArn)
            HorizontalDivider()
        }
        list.action?.webLink?.takeIf { it.label.isNotBlank() && it.url.isNotBlank() }?.let { footer ->
            TextButton(onClick = { onUrlClick(ObnoDorUrlLinkWithType(footer.url, ObnoDorUrlType.WIDGET_FOOTER)) }, modifier = Modifier.fillMaxWidth()) {
                Text(footer.label, color = colorScheme().material.primary, style = ACMATypography.titleLarge)
            }
        }
    }
}

/** Supplementary web links in an expandable section; each opens as a source. */
@Composable
fun supplementaryWeblinksComponent(event: SupplementaryWebLinksEvent, onUrlClick: (ObnoDorUrlLinkWithType) -> Unit) {
    expandableSection(title = Strings.SUPPLEMENTARY_WEBLINKS_TITLE.localized(), iconPosition = IconPosition.START, content = { Column(Modifier.padding(horizontal = PADDING_L), Arrangement.spacedBy(PADDING_L)) {
        event.supplementaryWebLinks.orEmpty().forEach { link ->
            Row(modifier = Modifier.clickable { onUrlClick(ObnoDorUrlLinkWithType(link.url, ObnoDorUrlType.SOURCE)) }, verticalAlignment = Alignment.CenterVertically) {
                Text(link.title, style = ACMATypography.bodyMedium, color = colorScheme().material.primary)
                Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, tint = colorScheme().material.primary, modifier = Modifier.padding(start = PADDING_XS).size(PADDING_L))
            }
        }
    } })
}

/** Code references in an expandable section; a reference with a URL opens as an inline link. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun codeReferenceLogComponent(event: CodeReferenceEvent, onUrlClick: (ObnoDorUrlLinkWithType) -> Unit) {
    expandableSection(title = Strings.CODE_REFERENCE_TITLE.localized(), iconPosition = IconPosition.START, content = { Column(Modifier.padding(horizontal = PADDING_L), Arrangement.spacedBy(PADDING_L)) {
        event.references.orEmpty().forEach { reference ->
            // The licence sentence, then the repository in its own tappable row in the primary colour.
            FlowRow(Modifier.fillMaxWidth()) {
                Text(
                    Strings.CODE_REFERENCE_DETAILS_PART_1.localized() + " " + reference.licenseName + " " +
                        Strings.CODE_REFERENCE_DETAILS_PART_2.localized() + " ",
                    style = ACMATypography.bodyMedium,
                    color = colorScheme().material.onSurface,
                )
                Row(Modifier.clickable { reference.url?.let { onUrlClick(ObnoDorUrlLinkWithType(it, ObnoDorUrlType.INLINE)) } }, verticalAlignment = Alignment.CenterVertically) {
                    reference.repository?.let { Text(it, style = ACMATypography.bodyMedium, color = colorScheme().material.primary) }
                    Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, tint = colorScheme().material.primary, modifier = Modifier.padding(start = PADDING_XS).size(PADDING_L))
                }
            }
        }
    } })
}
