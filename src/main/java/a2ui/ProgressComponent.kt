@file:JvmName("ProgressComponent")

package a2ui

import android.util.Log
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.a2ui.componentSource
import app.a2ui.json.JsonPathReader
import app.a2ui.model.NamedSource
import app.a2ui.model.RuleParser
import app.a2ui.resolveText
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import kotlinx.serialization.json.JsonObject

// The Progress component of the feed catalog (app.timeseries.functions.FunctionRegistry names
// a2ui.ProgressComponent.progressType); it reads the catalog's common properties: "value" (a
// fraction 0..1, literal or bound) and "accessibility", as the other components read them.

@JvmField
val progressType = NamedSource("Progress", componentSource { _, props, _, reader, _ -> RenderProgress(props, reader) })

/** Property keys Progress reads; any other key is logged as unexpected. */
@JvmField
val progressKnownProperties: Set<String> = setOf("value", "accessibility")

/**
 * A full-width linear progress bar: determinate at "value" (clamped to 0..1) when it resolves to
 * a number, indeterminate otherwise.
 */
@Composable
fun RenderProgress(properties: JsonObject, reader: JsonPathReader) {
    val unexpected = properties.keys - progressKnownProperties
    if (unexpected.isNotEmpty()) {
        Log.i("A2UI", "Progress received unexpected properties: $unexpected")
    }
    val value = resolveText(properties["value"], reader)?.toFloatOrNull()
    val label = RuleParser.parseLabelDescription(properties["accessibility"])?.localizeLabel(reader)
    var modifier = Modifier.fillMaxWidth().padding(vertical = PADDING_S)
    if (label != null) {
        modifier = modifier.semantics { contentDescription = label }
    }
    if (value != null) {
        LinearProgressIndicator(progress = { value.coerceIn(0f, 1f) }, modifier = modifier)
    } else {
        LinearProgressIndicator(modifier = modifier)
    }
}
