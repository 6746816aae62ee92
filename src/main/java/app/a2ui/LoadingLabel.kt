@file:JvmName("LoadingLabelKt")

package app.a2ui

import android.util.Log
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.a2ui.json.JsonPathReader
import app.a2ui.model.LiteralStringValue
import app.a2ui.model.NamedSource
import app.a2ui.model.PathStringValue
import app.a2ui.value.DynamicValueParser
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.q_loading_progress
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import loading.LocalSurfaceLoading
import java.util.Locale

// Kotlin form of the decompiled Java composables in src/pending/app/a2ui/LoadingLabelKt.java
// (same JVM class app.a2ui.LoadingLabelKt); its catalog source (CardComponentsKt.loadingLabelRenderer
// there) is the componentSource below. The design tokens it read (theme.Dimens, theme.Colors) are
// declared nowhere: the app theme's paddings and the assistant's loading colour and gradient stand
// in for them.

@JvmField
val loadingLabelType = NamedSource("LoadingLabel", componentSource { _, props, _, reader, _ -> LoadingLabel(props, reader) })

/** The reconnect flag: when true, a reconnect notice leads the messages. The feed screen provides it. */
@JvmField
val messagesSaver: ProvidableCompositionLocal<Boolean> = LocalSurfaceLoading

/** Property keys LoadingLabel reads; any other key is logged as unexpected. */
@JvmField
val knownPropertyNames: Set<String> = setOf("messages", "intervalMs", "dotColor", "visible")

/**
 * Row of three circular dots that bounce vertically in a staggered wave, drawn in dotColor.
 */
@Composable
fun WaveDots(dotColor: Color) {
    val transition = rememberInfiniteTransition("wave-dots")
    Row(horizontalArrangement = Arrangement.spacedBy(PADDING_S), verticalAlignment = Alignment.Bottom) {
        // Three dots bouncing with a staggered delay
        for (i in 0 until 3) {
            // 500 ms linear tween; with reverse repeat each dot goes up and back down in 1000 ms.
            // Each dot's start is shifted by 150 ms per index, which produces the wave.
            val offset = transition.animateFloat(
                0.0f, -18.0f,
                infiniteRepeatable(tween(500, 0, LinearEasing), RepeatMode.Reverse, StartOffset(i * 150)),
                "dot-$i-y",
            )
            Box(
                Modifier.size(6.dp)
                    .graphicsLayer { translationY = offset.value }
                    .clip(CircleShape)
                    .background(dotColor),
            )
        }
    }
}

/**
 * Renders rotating status messages next to the wave dots; properties are read from JSON, and
 * paths are resolved through resolver.
 */
@Composable
fun LoadingLabel(properties: JsonObject, resolver: JsonPathReader) {
    // Unknown keys are only logged; rendering continues.
    val unexpected = properties.keys - knownPropertyNames
    if (unexpected.isNotEmpty()) {
        Log.i("A2UI", "LoadingLabel received unexpected properties: $unexpected")
    }
    // Hidden only when "visible" resolves to one of the falsy strings; a missing key, a
    // non-string value, or a path that resolves to null all leave the label visible.
    val visibleText = when (val value = properties["visible"]?.let { DynamicValueParser.parse(it) }) {
        is LiteralStringValue -> value.value
        is PathStringValue -> resolver.getStringValue(value.path)
        else -> null
    }
    // Compared in lower case with Locale.ROOT so that matching does not depend on the device
    // locale.
    if (visibleText != null && FalsyValues.falsyValues.contains(visibleText.lowercase(Locale.ROOT))) {
        return
    }
    // Non-primitive items and JSON nulls are dropped. Numbers and booleans are kept as their text.
    var messages: List<String> = (properties["messages"] as? JsonArray)
        ?.mapNotNull { item -> (item as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content }
        .orEmpty()
    // An empty or absent list falls back to the four built-in messages.
    if (messages.isEmpty()) {
        messages = listOf("Checking security", "Checking costs", "Checking reliability", "Analyzing with AI")
    }
    // When the local flag is true, a reconnect notice is prepended as the first message.
    if (messagesSaver.current) {
        messages = listOf("Re-establishing the connection") + messages
    }
    // The fraction is truncated, so "1500.9" gives 1500. Text that is not numeric, or a value
    // that is zero or negative, gives the 1000 ms default.
    val intervalMs = resolveText(properties["intervalMs"], resolver)?.toDoubleOrNull()?.toLong()?.takeIf { it > 0 } ?: 1000L
    val dotColor = resolveText(properties["dotColor"], resolver)?.let { parseHexColor(it) } ?: q_loading_progress

    // A new message list resets the rotation index to 0, so the index never points into a stale
    // list.
    val index = remember(messages) { mutableIntStateOf(0) }
    val lastIndex = messages.size - 1
    // Keyed on messages and the interval, so the rotation restarts when either one changes.
    LaunchedEffect(messages, intervalMs) {
        while (true) {
            delay(intervalMs)
            index.intValue = if (index.intValue >= lastIndex) 0 else index.intValue + 1
        }
    }
    Row(
        Modifier.fillMaxWidth(1.0f).padding(vertical = PADDING_S),
        Arrangement.Center,
        Alignment.CenterVertically,
    ) {
        WaveDots(dotColor)
        // The index is clamped to lastIndex in case it is past the end of the current list.
        val message = messages[minOf(index.intValue, lastIndex)]
        // Copy of the current text style with the gradient brush as foreground; explicit
        // fontSize and weight override it.
        val labelStyle = LocalTextStyle.current.copy(brush = ACMAColors.aiGradientBrushHorizontal)
        Text(
            message,
            Modifier.padding(start = PADDING_M),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = labelStyle,
        )
    }
}

/** "#FF0000" or "FF000080": RRGGBB is opaque, RRGGBBAA carries alpha last; anything else gives null. */
private fun parseHexColor(text: String): Color? {
    val hex = text.trim().removePrefix("#")
    return try {
        when (hex.length) {
            6 -> Color(hex.toLong(16) or 0xff000000L)
            8 -> Color(hex.substring(0, 6).toLong(16) or (hex.substring(6, 8).toLong(16) shl 24))
            else -> null
        }
    } catch (e: NumberFormatException) {
        null
    }
}

/**
 * Returns the literal or path-resolved string, or null when it is missing, blank or of another
 * kind.
 */
fun resolveText(element: JsonElement?, resolver: JsonPathReader): String? {
    if (element != null) {
        when (val value = DynamicValueParser.parse(element)) {
            is LiteralStringValue -> if (value.value.isNotBlank()) return value.value
            is PathStringValue -> {
                val text = resolver.getStringValue(value.path)
                if (text != null && text.isNotBlank()) return text
            }
            else -> {}
        }
    }
    return null
}
