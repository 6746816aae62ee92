@file:JvmName("FeedStateKt")
@file:OptIn(ExperimentalLayoutApi::class)

package app.a2ui

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.a2ui.json.JsonPathReader
import app.a2ui.model.NamedSource
import app.a2ui.model.PathStringValue
import app.a2ui.value.DynamicValueParser
import app.a2ui2.registryLocal
import app.feed.FeedText
import com.amazon.aws.console.mobile.a2ui.model.ActionEvent
import com.amazon.aws.console.mobile.a2ui.model.ClientMessage
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

// The FeedState component of the feed catalog (app.timeseries.functions.FunctionRegistry names
// FeedStateKt.feedStateKey). No file of the first commit declares FeedStateKt; this is written
// from its callers and pieces: the feed view model's state surfaces (a FeedState with "type"
// "error" / "no_network", and "permission_denied" with "deniedServices"), the strings
// app.feed.FeedText FEED_STATE_*, and the pending lambdas FeedStateEmptyCheckRenderer (the five
// check chips of the empty state), FeedStringListRenderer (one chip per denied service),
// FeedContentInvoker (showErrorState / showNoNetworkState(text, onAction)) and ColorPairContent
// (drawStatusBackground from two colours). The design tokens those lambdas read (theme.Dimens:
// cornerSize, paddingH, paddingV, textSize) are declared nowhere: the values below stand in.

@JvmField
val feedStateKey = NamedSource("FeedState", componentSource { id, props, _, reader, onAction ->
    @Suppress("UNCHECKED_CAST")
    FeedState(id, props, reader, onAction as (ClientMessage) -> Unit)
})

/** Property keys FeedState reads; any other key is logged as unexpected. */
@JvmField
val feedStateKnownProperties: Set<String> = setOf("type", "deniedServices")

private val chipCornerSize = 12.dp
private val chipPaddingH = 10.dp
private val chipPaddingV = 4.dp
private val chipTextSize = 13.sp

/**
 * Full-width state panel of the feed surface, chosen by "type": "empty" (nothing needs attention,
 * with the five areas checked), "permission_denied" (the services the role can't read),
 * "error" and "no_network" (each with a try-again button that asks the feed to refresh).
 */
@Composable
fun FeedState(componentId: String, properties: JsonObject, reader: JsonPathReader, onAction: (ClientMessage) -> Unit) {
    val unexpected = properties.keys - feedStateKnownProperties
    if (unexpected.isNotEmpty()) {
        Log.i("A2UI", "FeedState received unexpected properties: $unexpected")
    }
    when (val type = resolveText(properties["type"], reader)) {
        "empty" -> showEmptyState()
        "permission_denied" -> showPermissionState(deniedServices(properties["deniedServices"], reader))
        "error" -> showErrorState(componentId, onAction)
        "no_network" -> showNoNetworkState(componentId, onAction)
        else -> Log.i("A2UI", "FeedState has unknown type '$type'")
    }
}

/** The empty feed: the account looks healthy, with one chip per area that was checked. */
@Composable
fun showEmptyState() {
    val colors = MaterialTheme.colorScheme
    StatePanel(Icons.Filled.CheckCircle, colors.primary, FeedText.FEED_STATE_EMPTY_TITLE.text, FeedText.FEED_STATE_EMPTY_SUBTITLE.text) {
        // The five hints always appear in this order: security, cost, reliability, resources,
        // account.
        Chips(
            listOf(
                FeedText.FEED_STATE_EMPTY_CHECK_SECURITY, FeedText.FEED_STATE_EMPTY_CHECK_COST,
                FeedText.FEED_STATE_EMPTY_CHECK_RELIABILITY, FeedText.FEED_STATE_EMPTY_CHECK_RESOURCES,
                FeedText.FEED_STATE_EMPTY_CHECK_ACCOUNT,
            ).map { it.text },
            colors.primary.copy(alpha = 0.12f),
            colors.primary,
        )
    }
}

/** The role lacks read access: one chip per denied service, then the note on granting it. */
@Composable
fun showPermissionState(services: List<String>) {
    val colors = MaterialTheme.colorScheme
    StatePanel(Icons.Filled.Lock, colors.error, FeedText.FEED_STATE_PERMISSION_TITLE.text, FeedText.FEED_STATE_PERMISSION_SUBTITLE.text) {
        Chips(services, colors.error.copy(alpha = 0.12f), colors.error)
        Text(
            FeedText.FEED_STATE_PERMISSION_NOTE.text,
            color = colors.onSurfaceVariant,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/** The feed failed: title, explanation, a try-again button and the sign-in footer. */
@Composable
fun showErrorState(text: String, onAction: (ClientMessage) -> Unit) {
    val colors = MaterialTheme.colorScheme
    StatePanel(Icons.Filled.Warning, colors.error, FeedText.FEED_STATE_ERROR_TITLE.text, FeedText.FEED_STATE_ERROR_SUBTITLE.text) {
        TryAgainButton(text, onAction)
        Text(
            FeedText.FEED_STATE_ERROR_FOOTER.text,
            color = colors.onSurfaceVariant,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/** The device is offline: the network title and a try-again button. */
@Composable
fun showNoNetworkState(text: String, onAction: (ClientMessage) -> Unit) {
    val colors = MaterialTheme.colorScheme
    StatePanel(Icons.Filled.Warning, colors.onSurfaceVariant, FeedText.FEED_STATE_NO_NETWORK_TITLE.text, null) {
        TryAgainButton(text, onAction)
    }
}

/** The round backdrop behind a state's icon: a vertical blend of the two colours. */
@Composable
fun drawStatusBackground(primaryColor: Color, secondaryColor: Color) {
    Box(
        Modifier.size(64.dp)
            .clip(CircleShape)
            .background(Brush.verticalGradient(listOf(primaryColor, secondaryColor))),
    )
}

/** "Try again" sends the refresh_feed action from this component; the feed screen refreshes on it. */
@Composable
private fun TryAgainButton(componentId: String, onAction: (ClientMessage) -> Unit) {
    val surfaceId = registryLocal.current?.surfaceId ?: "feed"
    Button(onClick = { onAction(ActionEvent("refresh_feed", surfaceId, componentId, UUID.randomUUID().toString())) }) {
        Text(FeedText.FEED_STATE_ERROR_TRY_AGAIN.text)
    }
}

@Composable
private fun StatePanel(
    icon: ImageVector,
    tint: Color,
    title: String,
    subtitle: String?,
    content: @Composable () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Column(
        Modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_M),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(contentAlignment = Alignment.Center) {
            drawStatusBackground(tint.copy(alpha = 0.18f), tint.copy(alpha = 0.06f))
            Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(32.dp))
        }
        Text(title, color = colors.onSurface, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        if (subtitle != null) {
            Text(subtitle, color = colors.onSurfaceVariant, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
        content()
    }
}

/** Each text as a rounded chip, all sharing the same background and text colour. */
@Composable
private fun Chips(texts: List<String>, backgroundColor: Color, textColor: Color) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(PADDING_S, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(PADDING_S),
    ) {
        for (text in texts) {
            Text(
                text,
                Modifier.clip(RoundedCornerShape(chipCornerSize))
                    .background(backgroundColor)
                    .padding(horizontal = chipPaddingH, vertical = chipPaddingV),
                color = textColor,
                fontSize = chipTextSize,
            )
        }
    }
}

/**
 * The denied services: a JSON array of strings, or a path to one in the data model; other
 * entries are dropped.
 */
private fun deniedServices(element: kotlinx.serialization.json.JsonElement?, reader: JsonPathReader): List<String> {
    val value = DynamicValueParser.parse(element)
    val array = if (value is PathStringValue) reader.json.get(reader.resolvePath(value.path)) as? JsonArray else element as? JsonArray
    return array?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty()
}
