@file:JvmName("A2uiText")

package app.a2ui

import android.util.Log
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.a2ui.json.JsonPathReader
import app.a2ui.model.LiteralStringValue
import app.a2ui.model.NamedSource
import app.a2ui.model.PathStringValue
import app.a2ui.model.RuleParser
import app.a2ui.value.DynamicValueParser
import app.support.DynamicStringResolver
import kotlinx.serialization.json.JsonObject
import java.util.Locale

// Kotlin form of the decompiled Java composable in src/pending/app/a2ui/A2uiText.java (same JVM
// class app.a2ui.A2uiText); its catalog source (CardComponentsKt.singletonLambda11 there) is the
// componentSource below.

/**
 * Renders an A2UI Text component: it resolves text and variant, applies a small markdown subset
 * and attaches an optional accessibility label.
 */
@JvmField
val textDescriptor = NamedSource("Text", componentSource { _, props, _, reader, _ -> renderText(props, reader) })

/**
 * Any property name outside this set is only logged; rendering still goes ahead.
 */
@JvmField
val textKnownProperties: Set<String> = setOf("text", "variant", "accessibility")

@Composable
fun renderText(properties: JsonObject, dataContext: JsonPathReader) {
    val unexpected = properties.keys - textKnownProperties
    if (unexpected.isNotEmpty()) {
        Log.i("A2UI", "Text received unexpected properties: $unexpected")
    }
    // Only a literal or a path value gives text; a path that resolves to null, or any other value
    // kind, renders as an empty string.
    val text = DynamicValueParser.parse(properties["text"])
    val variant = properties["variant"]?.let { DynamicValueParser.parse(it) }
    val content = when (text) {
        is LiteralStringValue -> text.value
        is PathStringValue -> dataContext.getStringValue(text.path) ?: ""
        else -> ""
    }
    // Unlike the text, an unresolved variant path stays null, which falls back to the default
    // style.
    val variantName = when (variant) {
        is LiteralStringValue -> variant.value
        is PathStringValue -> dataContext.getStringValue(variant.path)
        else -> null
    }
    // Root locale lowercasing makes "H1" and "h1" match under any device locale.
    val style: TextStyle = when (variantName?.lowercase(Locale.ROOT)) {
        "body" -> MaterialTheme.typography.bodyLarge
        "h1" -> MaterialTheme.typography.headlineLarge
        "h2" -> MaterialTheme.typography.headlineMedium
        "h3" -> MaterialTheme.typography.headlineSmall
        "h4" -> MaterialTheme.typography.titleLarge
        "h5" -> MaterialTheme.typography.titleMedium
        "caption" -> MaterialTheme.typography.bodySmall
        // An unknown variant name gets the same style as a missing variant.
        else -> LocalTextStyle.current
    }
    val annotatedString = markdown(content)
    val accessibility = RuleParser.parseLabelDescription(properties["accessibility"])
    // The localized label wins; only when it is null is the raw label value resolved against the
    // data context.
    val label = accessibility?.localizeLabel(dataContext)
        ?: accessibility?.let { DynamicStringResolver.resolveValue(it.label, dataContext) }
    var modifier: Modifier = Modifier
    if (label != null) {
        // The semantics block is rebuilt only when the label differs.
        val semanticsBlock = remember(label) { { receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver -> receiver.contentDescription = label } }
        modifier = modifier.semantics(false, semanticsBlock)
    }
    Text(annotatedString, modifier, style = style)
}

/** Minimal markdown: **bold**, __bold__, *italic*, _italic_ and [label](url) links. */
private fun markdown(content: String): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val length = content.length
    var index = 0
    while (index < length) {
        // Check the double markers before single ones so "**x**" is bold rather than two
        // italics.
        if (content.startsWith("**", index) || content.startsWith("__", index)) {
            val marker = content.substring(index, index + 2)
            val next = index + 2
            val close = content.indexOf(marker, next)
            if (close != -1) {
                builder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                builder.append(content.substring(next, close))
                builder.pop()
                index = close + 2
                continue
            }
            builder.append(content[index])
            index++
            continue
        }
        val c = content[index]
        if (c == '*') {
            val next = index + 1
            // A single star is italic only when neither neighbour of the pair is another star;
            // "*a*" gives italic "a".
            val close = content.indexOf('*', next)
            if (close != -1 && (close + 1 >= length || content[close + 1] != '*')) {
                builder.pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                builder.append(content.substring(next, close))
                builder.pop()
                index = close + 1
                continue
            }
            builder.append(c)
            index = next
            continue
        }
        if (c == '_') {
            val next = index + 1
            // An underscore between letters or digits on either side, as in snake_case, stays
            // literal.
            val precededByWord = index > 0 && Character.isLetterOrDigit(content[index - 1])
            val close = content.indexOf('_', next)
            val followedByWord = close != -1 && close + 1 < length && Character.isLetterOrDigit(content[close + 1])
            if (!precededByWord && close != -1 && !followedByWord && (close + 1 >= length || content[close + 1] != '_')) {
                builder.pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                builder.append(content.substring(next, close))
                builder.pop()
                index = close + 1
                continue
            }
            builder.append(c)
            index = next
            continue
        }
        if (c == '[') {
            val next = index + 1
            val closeBracket = content.indexOf(']', next)
            // A link needs "](" right after the label; "[a] (b)" stays literal text.
            if (closeBracket != -1 && closeBracket + 1 < length && content[closeBracket + 1] == '(') {
                val urlStart = closeBracket + 2
                val closeParen = content.indexOf(')', urlStart)
                if (closeParen != -1) {
                    val linkText = content.substring(next, closeBracket)
                    val url = content.substring(urlStart, closeParen)
                    // Only URLs passing this check get the link style and URL annotation;
                    // otherwise just the label text is kept, without brackets.
                    if (isLinkUrl(url)) {
                        builder.pushStyle(SpanStyle(fontWeight = FontWeight.Medium, textDecoration = TextDecoration.Underline))
                        builder.pushStringAnnotation("URL", url)
                        builder.append(linkText)
                        // Two pops close the URL annotation and the style pushed above.
                        builder.pop()
                        builder.pop()
                    } else {
                        builder.append(linkText)
                    }
                    index = closeParen + 1
                    continue
                }
            }
            builder.append(c)
            index = next
            continue
        }
        builder.append(c)
        index++
    }
    return builder.toAnnotatedString()
}

/** Links open only for https URLs with a non-empty host part, as the Image component's loads. */
private fun isLinkUrl(url: String): Boolean {
    val s = url.trim()
    val idx = s.indexOf("://")
    return idx > 0 && s.substring(0, idx).lowercase() == "https" && s.substring(idx + 3).takeWhile { it !in "/?#" }.isNotEmpty()
}
