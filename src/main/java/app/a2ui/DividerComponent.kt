/*
 * Renders a Divider component as a one-dp line. An axis of vertical, in any case, gives a
 * full-height VerticalDivider, while any other or missing axis gives a full-width
 * HorizontalDivider. The axis may be a literal or a path-bound string, and an optional
 * accessibility label becomes the line's content description.
 */
package app.a2ui

import android.util.Log
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.a2ui.json.JsonPathReader
import app.a2ui.model.RuleParser
import app.a2ui.model.LiteralStringValue
import app.a2ui.model.NamedSource
import app.a2ui.model.PathStringValue
import app.a2ui.value.DynamicValueParser
import kotlinx.serialization.json.JsonObject

@JvmField internal val DividerComponent = NamedSource("Divider", ComponentRenderers.divider)

/** Renders the Divider component. */
@Composable
fun RenderDivider(componentProps: JsonObject, reader: JsonPathReader) {
    // Extra keys are logged, not rejected.
    val unexpected = componentProps.keys - allowedKeys
    if (unexpected.isNotEmpty()) {
        Log.i("A2UI", "Divider received unexpected properties: $unexpected")
    }

    // Resolve axis
    val axisRaw = DynamicValueParser.parse(componentProps["axis"])?.let { element ->
        when (element) {
            is LiteralStringValue -> element.value
            is PathStringValue -> reader.getStringValue(element.path)
            else -> null
        }
    }

    // Optional accessibility label, exposed as the content description
    val accessibility = RuleParser.parseLabelDescription(componentProps["accessibility"])
    // This is null when no accessibility object parses, and then no semantics are added.
    val accessibilityLabel = accessibility?.localizeLabel(reader)

    // The semantics modifier comes before the size modifiers and only when a label exists, so
    // unlabeled dividers carry no content description.
    var modifier: Modifier = Modifier
    if (accessibilityLabel != null) {
        modifier = modifier.semantics { contentDescription = accessibilityLabel }
    }

    if (axisRaw?.lowercase() == "vertical") {
        VerticalDivider(modifier = modifier.fillMaxHeight(1f).width(1.dp))
    } else {
        HorizontalDivider(modifier = modifier.fillMaxWidth(1f).height(1.dp))
    }
}

/**
 * Keys outside this set trigger the log line at the top of RenderDivider.
 */
private val allowedKeys = setOf("axis", "accessibility")
