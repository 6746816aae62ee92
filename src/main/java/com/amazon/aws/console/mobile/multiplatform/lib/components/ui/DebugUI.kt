@file:JvmName("DebugUIKt")

package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.list.ListItem
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import miroza.ext.ChartEventListener

/**
 * Debug panel for a list item. A
 * tappable face toggles a scrollable, syntax-colored JSON dump of the item, and the whole panel is
 * tagged with the item's id. interactionPerformer is not read.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DebuggerUI(component: ListItem, interactionPerformer: ChartEventListener) {
    // The remember order matters. The expanded flag starts false and the face-visible flag starts
    // true.
    val expanded = remember { mutableStateOf(false) }
    val faceVisible = remember { mutableStateOf(true) }
    Column(
        Modifier.fillMaxWidth(1f).background(colorScheme().material.surface, RectangleShape)
            .testTag(component.id),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the face flag is false the whole panel body is omitted, and the column stays empty.
        if (faceVisible.value) {
            Box(Modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) {
                // A long press hides the face; a tap flips the expanded flag.
                Box(
                    Modifier.padding(PADDING_M)
                        .background(colorScheme().material.primary, RoundedCornerShape(PADDING_M))
                        .combinedClickable(onLongClick = { hideFace(faceVisible) }, onClick = { toggleFace(expanded) })
                        .padding(horizontal = PADDING_M, vertical = PADDING_M),
                    contentAlignment = Alignment.Center
                ) {
                    // The face text reflects the expanded state, so it changes on each toggle.
                    Text(
                        if (expanded.value) " ( \u02d8 \u035c\u0296 \u02d8) " else " ( \u0361\u00b0 \u035c\u0296 \u0361\u00b0) ",
                        color = colorScheme().material.onPrimary,
                        style = getACMATypography().bodyMedium
                    )
                }
            }
            if (expanded.value) {
                Box(
                    Modifier.fillMaxWidth(1f).horizontalScroll(rememberScrollState(0)).padding(PADDING_M),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        formatComponentJson(component),
                        Modifier.padding(PADDING_M),
                        style = getACMATypography().bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Sets the face-visible flag to false, which removes the panel content.
 */
private fun hideFace(state: MutableState<Boolean>) {
    state.value = false
}

/**
 * Flips the expanded flag. It does not touch the face-visible flag.
 */
private fun toggleFace(state: MutableState<Boolean>) {
    state.value = !state.value
}

/**
 * Turns multi-line text into annotated text. Everything before the first quote and everything
 * after the closing quote uses the base color, and the first quoted token gets a color chosen by
 * nesting depth.
 */
private fun buildColoredJson(str: String, baseColor: Color): AnnotatedString {
    val colors = listOf(
        Color(0xFF9B59B6), Color(0xFF3498DB), Color(0xFF27AE60), Color(0xFFE74C3C),
        Color(0xFFE67E22), Color(0xFF1ABC9C), Color(0xFFF39C12)
    )
    return buildAnnotatedString {
        val lines = str.split("\n")
        lines.forEachIndexed { index, line ->
            val indexOf = line.indexOf("\"")
            if (indexOf != -1) {
                // The key color is picked from the indentation before the first quote
                val colorIndex = (indexOf / 2 - 1).coerceAtLeast(0)
                val keyColor = colors[colorIndex % colors.size]
                withStyle(SpanStyle(color = baseColor)) { append(line.substring(0, indexOf)) }
                val keyStart = line.indexOf("\"", indexOf)
                var keyEnd = line.indexOf("\"", keyStart + 1)
                // If the line has no closing quote, the rest of the line from the first quote on
                // is drawn in the base color.
                if (keyEnd != -1) {
                    // The index moves past the closing quote so that the key span includes both
                    // quotes.
                    keyEnd++
                    withStyle(SpanStyle(color = keyColor)) { append(line.substring(keyStart, keyEnd)) }
                    withStyle(SpanStyle(color = baseColor)) { append(line.substring(keyEnd)) }
                } else {
                    withStyle(SpanStyle(color = baseColor)) { append(line.substring(indexOf)) }
                }
            } else {
                withStyle(SpanStyle(color = baseColor)) { append(line) }
            }
            // A newline is added between lines but not after the last one.
            if (index < lines.size - 1) {
                append("\n")
            }
        }
    }
}

/**
 * Renders the item as colored JSON with the theme's onSurface color as the base. If coloring
 * throws, the item's toString is shown in one color instead.
 */
@Composable
private fun formatComponentJson(listItem: ListItem): AnnotatedString {
    val stringify = remember { Json { ignoreUnknownKeys = true; prettyPrint = true } }
    val baseColor = colorScheme().material.onSurface
    return try {
        var valueOf = listItem.title.toString()
        try {
            // The title is parsed as JSON and re-encoded with the configured format. When parsing
            // fails, the raw title string is kept and colored as is.
            valueOf = stringify.encodeToString(JsonElement.serializer(), stringify.parseToJsonElement(valueOf))
        } catch (unused: Exception) {
        }
        buildColoredJson(valueOf, baseColor)
    } catch (unused2: Exception) {
        buildAnnotatedString { withStyle(SpanStyle(color = baseColor)) { append(listItem.toString()) } }
    }
}
