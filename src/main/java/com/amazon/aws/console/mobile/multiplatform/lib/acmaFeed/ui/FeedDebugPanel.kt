@file:JvmName("FeedDebugPanelKt")

package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedLatencyMetrics
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXS
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** The debug overlay's colours: a dark panel with light text, lifecycle events in green, errors in red. */
private object DebugColors {
    val panel = Color(0xF0101418)
    val button = Color(0xFF37474F)
    val selectedTab = Color(0xFF5C6BC0)
    val missing = Color(0xFF757575)
    val secondary = Color(0xFFB0BEC5)
    val event = Color(0xFFECEFF1)
    val a2ui = Color(0xFF80CBC4)
    val error = Color(0xFFEF5350)
    val step = Color(0xFFFFCA28)
    val ok = Color(0xFF66BB6A)
}

/**
 * The feed's debug panel: status and card count, the debug actions that replace the surface with
 * a FeedState ("empty", "permission_denied", "error"), and three tabs: the event log, a dump of
 * the surface's data model, and the latency of the last load.
 */
@Composable
fun DebugPanel(viewModel: FeedViewModel, debugEvents: List<String>, onClose: () -> Unit) {
    val status = viewModel.feedStatus.collectAsState()
    val latency = viewModel.latencyMetrics.collectAsState()
    val surfaceVersion = viewModel.surfaceVersion.collectAsState()
    // The definition and data model are re-read only when the surface version moves on.
    val uiDefinition = remember(surfaceVersion.value) { viewModel.surfaceStateManager.getUiDefinition() }
    val jsonPointerModel = remember(surfaceVersion.value) { viewModel.surfaceStateManager.getDataModel() }
    // A missing data model, or a null array size for "/cards", counts as zero cards rather than
    // failing.
    val cardCount = jsonPointerModel?.getArraySize("/cards") ?: 0
    // The selected tab starts at 0 (Events).
    val selectedTab = remember { mutableIntStateOf(0) }
    // The first title carries the event count, for example "Events (12)" for twelve events.
    val tabTitles = listOf("Events (${debugEvents.size})", "Data Model", "Latency")
    val typography = MaterialTheme.typography
    Column(
        Modifier.fillMaxWidth().fillMaxSize(0.65f).background(DebugColors.panel, RectangleShape).padding(PADDING_M_L),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header: title, status summary and close button
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text("Debug", color = Color.White, style = typography.titleSmall, fontWeight = FontWeight.Bold)
            // For example, this reads "Status: <status> | Cards: 0" when there is no data model.
            Text(
                "Status: ${status.value} | Cards: $cardCount",
                Modifier.weight(1f).padding(horizontal = PADDING_M),
                color = DebugColors.ok,
                style = typography.bodySmall,
            )
            Text("\u2715", Modifier.clickable(onClick = onClose), color = DebugColors.secondary, style = typography.labelMedium)
        }
        Spacer(Modifier.height(PADDING_S))
        // Debug action buttons; each pairs a label with the state type sent to the view model.
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(PADDING_XXS), Alignment.CenterVertically) {
            for ((label, actionId) in listOf("Empty" to "empty", "Permission" to "permission_denied", "Error" to "error")) {
                Text(
                    label,
                    Modifier.weight(1f)
                        .background(DebugColors.button, RoundedCornerShape(PADDING_S))
                        .clickable { viewModel.sendDebugAction(actionId) }
                        .padding(vertical = PADDING_S),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = typography.labelSmall,
                )
            }
        }
        Spacer(Modifier.height(PADDING_S))
        // Tab row: the running index is the tab value stored in selectedTab.
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(PADDING_XXS), Alignment.CenterVertically) {
            tabTitles.forEachIndexed { index, title ->
                val selected = selectedTab.intValue == index
                Text(
                    title,
                    Modifier.background(if (selected) DebugColors.selectedTab else Color.Transparent, RoundedCornerShape(PADDING_S))
                        .clickable { selectedTab.intValue = index }
                        .padding(horizontal = PADDING_M, vertical = PADDING_S),
                    color = if (selected) Color.White else DebugColors.secondary,
                    style = typography.labelSmall,
                )
            }
        }
        Spacer(Modifier.height(PADDING_S))
        // Values 0, 1 and 2 map to the Events, Data Model and Latency tabs.
        when (selectedTab.intValue) {
            0 -> LazyColumn(Modifier.fillMaxSize()) {
                itemsIndexed(debugEvents) { _, event ->
                    // Errors, run lifecycle events, steps and a2ui events each get their own color
                    val color = when {
                        event.startsWith("RUN_ERROR") || event.contains("ERROR") -> DebugColors.error
                        event.startsWith("RUN_STARTED") || event.startsWith("RUN_FINISHED") -> DebugColors.ok
                        event.startsWith("STEP") -> DebugColors.step
                        event.startsWith("a2ui:") -> DebugColors.a2ui
                        else -> DebugColors.event
                    }
                    Text(event, Modifier.padding(vertical = PADDING_XXS), color = color, style = typography.bodySmall)
                }
            }
            1 -> {
                // The dump is only built while the Data Model tab is shown, and it is rebuilt when
                // the surface version changes.
                val dump = remember(surfaceVersion.value) {
                    try {
                        val cardTotal = jsonPointerModel?.getArraySize("/cards") ?: 0
                        val cardDumps = (0 until cardTotal).map { cardIndex ->
                            val builder = StringBuilder("  card[$cardIndex]: {")
                            for (field in listOf("title", "subtitle", "severity", "service", "regionTag", "id")) {
                                // Each field is read by pointer, for example "/cards/2/title";
                                // values that are not JSON primitives count as missing.
                                val value = (jsonPointerModel?.get("/cards/$cardIndex/$field") as? JsonPrimitive)?.contentOrNull
                                // Missing fields and JSON nulls are left out of the dump
                                if (value != null && value != "null") {
                                    builder.append("\n    $field: $value")
                                }
                            }
                            builder.append("\n  }").toString()
                        }
                        // A null definition prints as "none".
                        "surface: ${uiDefinition?.surfaceId ?: "none"}\ncomponents: ${uiDefinition?.components?.size ?: 0}\ncards: [\n" +
                            cardDumps.joinToString(",\n") + "\n]"
                    } catch (e: Exception) {
                        "Error: ${e.message}"
                    }
                }
                LazyColumn(Modifier.fillMaxSize()) {
                    item { Text(dump, color = DebugColors.event, fontFamily = FontFamily.Monospace, style = typography.bodySmall) }
                }
            }
            2 -> LazyColumn(Modifier.fillMaxSize()) {
                item { LatencyDetails(latency) }
            }
        }
    }
}

/**
 * Rows appear in a fixed order: the fixed rows come first, then step durations in the map's
 * iteration order, then the totals.
 */
@Composable
private fun LatencyDetails(state: State<FeedLatencyMetrics>) {
    val metrics = state.value
    Column {
        LatencyRow("Credentials fetch", metrics.credentialsMs)
        LatencyRow("Client signals (combined)", metrics.clientSignalsMs)
        LatencyRow("WS handshake (101)", metrics.wsHandshakeMs)
        LatencyRow("Connect \u2192 RUN_STARTED", metrics.connectToRunStartedMs)
        for ((key, value) in metrics.stepDurationsMs) {
            val label = when (key) {
                "data_retrieval" -> "Step 1 \u00b7 Data Retrieval"
                "signal_correlation" -> "Step 2 \u00b7 Correlation"
                "content_ranking" -> "Step 3 \u00b7 Ranking"
                "a2ui_emission" -> "Step 4 \u00b7 Emission"
                // An unrecognized step key is shown with a generic prefix, for example
                // "cache_lookup" becomes "Step · cache_lookup".
                else -> "Step \u00b7 $key"
            }
            LatencyRow(label, value)
        }
        LatencyRow("First card rendered", metrics.firstCardMs)
        LatencyRow("Total pipeline (server)", metrics.totalPipelineMs)
        LatencyRow("Total end-to-end", metrics.totalFromConnectMs)
    }
}

/** One latency label beside its value; a null duration renders as an em dash in a dimmer color. */
@Composable
private fun LatencyRow(label: String, value: Long?) {
    val typography = MaterialTheme.typography
    Row(Modifier.fillMaxWidth().padding(vertical = PADDING_XXS), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = DebugColors.secondary, style = typography.bodySmall)
        // For example, 42 becomes "42ms".
        Text(
            if (value != null) "${value}ms" else "\u2014",
            color = if (value != null) DebugColors.ok else DebugColors.missing,
            fontWeight = FontWeight.Bold,
            style = typography.bodySmall,
        )
    }
}
