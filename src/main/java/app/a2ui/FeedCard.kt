@file:JvmName("FeedCardRenderer")

package app.a2ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.a2ui.json.JsonPathReader
import app.a2ui.model.LiteralStringValue
import app.a2ui.model.NamedSource
import app.a2ui.model.PathStringValue
import app.a2ui.value.DynamicValueParser
import app.design.DesignTokens
import app.feed.FeedText
import cards.LocalIsCardExpanded
import cards.LocalShowKiroCliButton
import cards.LocalStreamingDetail
import com.amazon.aws.console.mobile.a2ui.model.ActionEvent
import com.amazon.aws.console.mobile.a2ui.model.ClientMessage
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAMarkdownColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAMarkdownTypography
import com.mikepenz.markdown.m3.Markdown
import com.mikepenz.markdown.model.rememberMarkdownState
import java.util.Collections
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import loading.ShimmerCard

// Kotlin form of the decompiled Java composables in src/pending/app/a2ui/FeedCardRenderer.java
// (same JVM class app.a2ui.FeedCardRenderer: feedCardTag, renderCardFrame, renderCardContent,
// readJsonString), so that the catalog (FunctionRegistry) can name the FeedCard source. The card
// bodies it hands to the frame are declared nowhere in the first commit (InsightCardLambda,
// CardExpandAction, the registry's shown-card set) or lean on classes declared nowhere
// (ChartSection's ServiceDetailsContent -> TitleSubtitleContent, CardComponentsKt.ServiceHeader /
// ProgressRow, InsightCardDetails): FeedCardBody below is written from what they pass and from
// CardComponentsKt.InsightCardContent / SeverityIcon / buildCardActionEvent (pending), and sends
// the events the feed screen handles (expand_card / collapse_card, card_action with actionPayload
// or kiroAction, card_feedback with its comment).

/** Registration entry for the FeedCard component. */
@JvmField
val feedCardTag = NamedSource("FeedCard", componentSource { id, props, _, reader, onAction ->
    @Suppress("UNCHECKED_CAST")
    renderCardContent(id, props, reader, onAction as (ClientMessage) -> Unit)
})

/** Ids of the cards that have made their entrance; such a card shows at once when composed again. */
private val shownCardIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

/** Wraps the card content in an animated entrance, staggered by the card's position. */
@Composable
fun renderCardFrame(colSpan: String?, id: String?, content: @Composable () -> Unit) {
    // A null, non-numeric or negative position counts as 0, so the entrance starts without delay.
    val position = colSpan?.toIntOrNull()?.takeIf { it >= 0 } ?: 0
    // At most six steps of 50 ms delay
    val delay = minOf(position, 6) * 50
    // A card that already made its entrance starts visible; a null id never does.
    val holder = remember { MutableTransitionState(id != null && shownCardIds.contains(id)) }
    LaunchedEffect(holder, id) {
        holder.targetState = true
        if (id != null) shownCardIds.add(id)
    }
    // The fade and the size animation share the same 320 ms duration and staggered delay.
    AnimatedVisibility(
        visibleState = holder,
        enter = fadeIn(tween(320, delay)) + expandVertically(tween(320, delay), initialHeight = { 0 }),
    ) {
        content()
    }
}

/**
 * Reads the card fields from the component, then shows a shimmer while a bound title is still
 * unresolved, a plain insight card for non-critical severity, or an expandable card for
 * critical severity.
 */
@Composable
fun renderCardContent(componentId: String, component: JsonObject, dataModel: JsonPathReader, onAction: (ClientMessage) -> Unit) {
    val title = readJsonString(component, "title", dataModel) ?: ""
    val subtitle = readJsonString(component, "subtitle", dataModel) ?: ""
    val severity = readJsonString(component, "severity", dataModel) ?: ""
    val service = readJsonString(component, "service", dataModel) ?: ""
    val regionTag = readJsonString(component, "regionTag", dataModel) ?: ""
    val detail = readJsonString(component, "detail", dataModel) ?: ""
    val actionLabel = readJsonString(component, "actionLabel", dataModel) ?: ""
    val actionType = readJsonString(component, "actionType", dataModel) ?: ""
    // The action payload and the Kiro action are read from the data model as raw JSON, not as
    // strings.
    val actionPayload = dataModel.json.get(dataModel.resolvePath("actionPayload"))
    val kiroActionLabel = readJsonString(component, "kiroActionLabel", dataModel) ?: ""
    val kiroAction = dataModel.json.get(dataModel.resolvePath("kiroAction"))
    // The card id falls back from "cardId" to "id" and then to the component id.
    val cardId = readJsonString(component, "cardId", dataModel) ?: readJsonString(component, "id", dataModel) ?: componentId
    // A title bound to data that has not arrived yet shows a placeholder: the title is empty, bound
    // to a path, and that path does not resolve to a primitive.
    val titleValue = DynamicValueParser.parse(component["title"])
    if (title.isEmpty() && titleValue is PathStringValue &&
        dataModel.json.get(dataModel.resolvePath(titleValue.path)) !is JsonPrimitive
    ) {
        ShimmerCard()
        return
    }
    val severityColor = severityColor(severity)
    // Severity is trimmed and lowercased with the root locale so the "critical" match does not vary
    // with the device language.
    val severityText = severity.trim()
    val critical = severityText.lowercase(Locale.ROOT).contains("critical")
    // Within a list the item id is the card's position and qualifies the action source.
    val itemId = ListRenderer.itemIdContext.current
    val source = if (itemId != null) "$componentId:$itemId" else componentId
    renderCardFrame(itemId, cardId) {
        FeedCardBody(
            cardId, source, service, severityText, severityColor, critical, title, subtitle, detail, regionTag,
            actionLabel, actionType, actionPayload, kiroActionLabel, kiroAction, onAction,
        )
    }
}

/**
 * Returns a non-empty literal, or the data model string for a bound path unless it is null or
 * the text "null"; anything else yields null.
 */
fun readJsonString(component: JsonObject, key: String, dataModel: JsonPathReader): String? =
    when (val value = DynamicValueParser.parse(component[key])) {
        is LiteralStringValue -> value.value.takeIf { it.isNotEmpty() }
        is PathStringValue -> dataModel.getStringValue(value.path)?.takeIf { it != "null" }
        else -> null
    }

/** Picks the palette color for the first severity keyword found in the label, most severe first. */
fun severityColor(severity: String): Color {
    val lower = severity.lowercase(Locale.ROOT)
    return when {
        "critical" in lower -> SeverityPalette.critical
        "high" in lower -> SeverityPalette.high
        "medium" in lower -> SeverityPalette.medium
        "low" in lower -> SeverityPalette.low
        "info" in lower -> SeverityPalette.info
        else -> SeverityPalette.neutral
    }
}

/** Severity colours of the cards (CardComponentsKt's SeverityPalette, declared nowhere: stand-in values). */
object SeverityPalette {
    val critical = Color(0xFFD13212)
    val high = Color(0xFFEC7211)
    val medium = Color(0xFFF2B705)
    val low = Color(0xFF1D8102)
    val info = Color(0xFF0972D3)
    val neutral = Color(0xFF879596)
}

/** A card event as the feed screen reads it: its context carries the card id, the action and [extra]. */
fun buildActionEvent(type: String, sessionId: String, cardId: String, action: String, extra: (JsonObjectBuilder.() -> Unit)? = null): ActionEvent =
    ActionEvent(type, "feed", sessionId, UUID.randomUUID().toString(), buildJsonObject {
        put("cardId", cardId)
        put("action", action)
        extra?.invoke(this)
    })

@Composable
private fun FeedCardBody(
    cardId: String,
    source: String,
    service: String,
    severity: String,
    severityColor: Color,
    critical: Boolean,
    title: String,
    subtitle: String,
    detail: String,
    regionTag: String,
    actionLabel: String,
    actionType: String,
    actionPayload: JsonElement?,
    kiroActionLabel: String,
    kiroAction: JsonElement?,
    onAction: (ClientMessage) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // The expanded flag is kept per card id and starts from the feed's own record of it.
    val isCardExpanded = LocalIsCardExpanded.current
    val expanded: MutableState<Boolean> = remember(cardId) { mutableStateOf(isCardExpanded(cardId)) }
    // The chevron points right at 90 degrees while expanded and at 0 while collapsed.
    val rotation by animateFloatAsState(if (expanded.value) 90f else 0f, label = "chevron-$cardId")
    // The feedback is reset when the card id changes, and held here beside the expanded flag (first commit's
    // InsightCardContent), not in the details, so a collapse does not drop a rating given.
    val feedbackState = remember(cardId) { mutableStateOf(FeedbackState()) }
    // A critical card tints its surface with 6% of the severity colour and its border with 18%.
    val surface = if (critical) severityColor.copy(alpha = 0.06f).compositeOver(colors.surface) else colors.surface
    val border = if (critical) severityColor.copy(alpha = 0.18f) else colors.outlineVariant
    val toggleLabel = if (expanded.value) FeedText.FEED_CARD_COLLAPSE_ACTION.text else FeedText.FEED_CARD_EXPAND_ACTION.text
    Column(
        Modifier.fillMaxWidth()
            .padding(horizontal = DesignTokens.spacingMedium.dp)
            .clip(RoundedCornerShape(DesignTokens.radiusMedium.dp))
            .background(surface)
            .border(BorderStroke(1.dp, border), RoundedCornerShape(DesignTokens.radiusMedium.dp))
            .clickable(onClickLabel = toggleLabel, role = Role.Button) {
                expanded.value = !expanded.value
                // Expanding reports "investigate" (first commit's CostCardActionLambda 1).
                onAction(buildActionEvent(if (expanded.value) "expand_card" else "collapse_card", source, cardId, if (expanded.value) "investigate" else "collapse"))
            }
            .padding(DesignTokens.paddingMedium.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SeverityIcon(severityColor, severity.ifEmpty { null })
            if (severity.isNotEmpty()) {
                Text(severity.uppercase(Locale.ROOT), color = severityColor, fontSize = 11.sp, fontWeight = FontWeight.Bold, maxLines = 1)
            }
            Text(
                listOf(service, regionTag).filter { it.isNotEmpty() }.joinToString(" · "),
                Modifier.weight(1f),
                color = colors.onSurfaceVariant,
                fontSize = 12.sp,
                maxLines = 1,
            )
            Icon(Icons.Filled.KeyboardArrowRight, toggleLabel, Modifier.size(20.dp).rotate(rotation), tint = colors.onSurfaceVariant)
        }
        // A critical card's title keeps to two lines and its subtitle is onSurface (first commit's TitleSubtitleContent).
        Text(title, color = colors.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = if (critical) 2 else Int.MAX_VALUE)
        if (subtitle.isNotEmpty()) {
            Text(subtitle, color = if (critical) colors.onSurface else colors.onSurfaceVariant, fontSize = 14.sp)
        }
        // Details slide in and out with the expanded flag; actions and feedback are composed only
        // while they show.
        AnimatedVisibility(expanded.value, enter = expandVertically(), exit = shrinkVertically()) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Without a detail yet, the text the agent has streamed for the card so far (first commit's
                // AssistantPanel); kept per card id, an empty one leaves the last shown in place.
                val shownDetail = remember(cardId) { mutableStateOf("") }
                detail.ifEmpty { LocalStreamingDetail.current(cardId).orEmpty() }.let { if (it.isNotEmpty()) shownDetail.value = it }
                if (shownDetail.value.isNotEmpty() && detail.isEmpty()) {
                    Text(shownDetail.value, color = colors.onSurface, fontSize = 14.sp)
                } else if (shownDetail.value.isNotEmpty()) {
                    // The card's own detail is markdown; a link tap sends card_action "navigate" for an ARN, else
                    // "open_url" (first commit's ThemedCardHost, buildNavigationEvent).
                    CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                        override fun openUri(uri: String) {
                            val (action, key) = if (uri.startsWith("arn:", true)) "navigate" to "arn" else "open_url" to "url"
                            onAction(buildActionEvent("card_action", source, cardId, action) {
                                put("actionPayload", buildJsonObject { put(key, uri) })
                                put("linkTap", true)
                            })
                        }
                    }) {
                        Markdown(rememberMarkdownState(shownDetail.value), ACMAMarkdownColors(colors.onSurface), ACMAMarkdownTypography(MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp), colors.primary))
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The action button needs its payload as well as a label (first commit's AssistantPanel).
                    if (actionLabel.isNotEmpty() && actionPayload != null) {
                        TextButton(onClick = {
                            onAction(buildActionEvent("card_action", source, cardId, actionType) { actionPayload?.let { put("actionPayload", it) } })
                        }) { Text(actionLabel, fontWeight = FontWeight.SemiBold) }
                    }
                    if (LocalShowKiroCliButton.current && kiroAction != null) {
                        TextButton(onClick = {
                            onAction(buildActionEvent("card_action", source, cardId, "launch_kiro") { put("kiroAction", kiroAction) })
                        }) { Text(kiroActionLabel.ifEmpty { FeedText.FEED_CARD_KIRO_DEFAULT_LABEL.text }, fontWeight = FontWeight.SemiBold) }
                    }
                }
                FeedbackRow(cardId, source, feedbackState, onAction)
            }
        }
    }
}

/**
 * The card's feedback (first commit's CardComponentsKt.FeedbackSection): "Was this helpful?" with
 * thumbs up / down; a rating sends card_feedback with an empty comment and reveals the comment
 * field; Submit sends card_feedback with the rating and the comment, then only the thanks shows.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun FeedbackRow(cardId: String, source: String, state: MutableState<FeedbackState>, onAction: (ClientMessage) -> Unit) {
    val colors = MaterialTheme.colorScheme
    val feedback = state.value
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val dismissKeyboard = {
        keyboard?.hide()
        focusManager.clearFocus()
    }
    val send = { rating: Polarity?, comment: String -> onAction(buildFeedbackEvent(source, cardId, rating, comment)) }
    Column(Modifier.fillMaxWidth()) {
        if (feedback.commentSubmitted) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(DesignTokens.spacingMedium.dp)) {
                Icon(Icons.Filled.Check, null, Modifier.size(DesignTokens.iconSizeSmall.dp), tint = SeverityPalette.info)
                Text(FeedText.FEED_CARD_FEEDBACK_THANKS.text, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
            return@Column
        }
        // Any rating reveals the comment field below.
        val rated = feedback.rating != null
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(FeedText.FEED_CARD_FEEDBACK_PROMPT.text, Modifier.weight(1f), color = colors.onSurfaceVariant, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            for ((polarity, label, glyph) in listOf(
                Triple(Polarity.POSITIVE, FeedText.FEED_CARD_FEEDBACK_POSITIVE_LABEL.text, "\uD83D\uDC4D"),
                Triple(Polarity.NEGATIVE, FeedText.FEED_CARD_FEEDBACK_NEGATIVE_LABEL.text, "\uD83D\uDC4E"),
            )) {
                // The matching rating shows at full strength, the opposite one is dimmed.
                val alpha = if (feedback.rating != null && feedback.rating != polarity) 0.38f else 1f
                Text(
                    glyph,
                    Modifier.semantics { contentDescription = label }.clickable(role = Role.Button) {
                        // A rating is given once: the state takes it before the event is sent.
                        if (!rated) {
                            state.value = state.value.copy(rating = polarity)
                            send(polarity, "")
                        }
                    }.padding(8.dp),
                    color = colors.onSurface.copy(alpha = alpha),
                    fontSize = 16.sp,
                )
            }
        }
        AnimatedVisibility(rated, enter = expandVertically(), exit = shrinkVertically()) {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(FeedText.FEED_CARD_FEEDBACK_COMMENT_LABEL.text, color = colors.onSurfaceVariant, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                val requester = remember { BringIntoViewRequester() }
                val scope = rememberCoroutineScope()
                // A focused field is scrolled into view so the keyboard does not cover it.
                TextField(
                    feedback.comment,
                    { state.value = state.value.copy(comment = it) },
                    Modifier.fillMaxWidth().bringIntoViewRequester(requester).onFocusChanged {
                        if (it.isFocused) scope.launch { requester.bringIntoView() }
                    },
                    placeholder = { Text(FeedText.FEED_CARD_FEEDBACK_COMMENT_HINT.text, fontStyle = FontStyle.Italic) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { dismissKeyboard() }),
                    maxLines = 3,
                    shape = RoundedCornerShape(DesignTokens.radiusMedium.dp),
                    colors = TextFieldDefaults.colors(focusedContainerColor = colors.surface, unfocusedContainerColor = colors.surface),
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Submit needs a comment; it keeps the rating and the comment and sends both.
                    Button(
                        onClick = {
                            dismissKeyboard()
                            state.value = state.value.copy(commentSubmitted = true)
                            send(state.value.rating, state.value.comment)
                        },
                        enabled = feedback.comment.isNotBlank(),
                    ) { Text(FeedText.FEED_CARD_FEEDBACK_SUBMIT.text) }
                }
            }
        }
    }
}

/** A card_feedback event (first commit's CardComponentsKt.buildFeedbackEvent): a missing rating counts as negative. */
internal fun buildFeedbackEvent(sessionId: String, cardId: String, rating: Polarity?, comment: String): ActionEvent =
    ActionEvent("card_feedback", "feed", sessionId, UUID.randomUUID().toString(), buildJsonObject {
        put("cardId", cardId)
        put("rating", if (rating == Polarity.POSITIVE) "positive" else "negative")
        put("comment", comment)
    })

/** The round severity dot; [description] (the severity) is its content description. */
@Composable
private fun SeverityIcon(color: Color, description: String?) {
    var modifier = Modifier.size(DesignTokens.iconSizeSmall.dp)
    if (description != null) modifier = modifier.semantics { contentDescription = description }
    Box(modifier.clip(CircleShape).background(color))
}
