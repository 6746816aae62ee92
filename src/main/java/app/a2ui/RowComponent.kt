@file:JvmName("RowComponent")

package app.a2ui

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.a2ui.json.JsonPathReader
import app.a2ui.model.ExplicitComponentList
import app.a2ui.model.LiteralStringValue
import app.a2ui.model.NamedSource
import app.a2ui.model.PathStringValue
import app.a2ui.model.RuleParser
import app.a2ui.model.TemplateReference
import app.a2ui.value.DynamicValueParser
import app.a2ui2.registryLocal
import kotlinx.serialization.json.JsonObject
import java.util.Locale

// Kotlin form of the decompiled Java composables in src/pending/app/a2ui/RowComponent.java (same
// JVM class app.a2ui.RowComponent); its catalog source (CardComponentsKt.singletonLambda10 there)
// is the componentSource below.

/**
 * Renders a "Row" component from its JSON: children by explicit id list or by template, with
 * justify, align and an accessibility label.
 */
@JvmField
val rowType = NamedSource("Row", componentSource { _, props, renderChild, reader, _ -> renderRow(props, renderChild, reader) })

@JvmField
val rowKnownProperties: Set<String> = setOf("children", "justify", "align", "accessibility")

/**
 * Lays out one child: a positive weight wraps it in a weighted box, and a null, zero or negative
 * weight renders it at its natural width.
 */
@Composable
fun RowScope.renderWeightedItem(weight: Int?, composableSlot: @Composable (String) -> Unit, componentId: String) {
    if (weight != null && weight > 0) {
        // The integer weight becomes a float with fill set to true, so weights 1 and 2 give the
        // children a one-third and two-thirds share.
        Box(Modifier.weight(weight.toFloat(), true), contentAlignment = Alignment.TopStart) {
            composableSlot(componentId)
        }
    } else {
        composableSlot(componentId)
    }
}

@Composable
fun renderRow(jsonObject: JsonObject, composableSlot: @Composable (String) -> Unit, jsonPathReader: JsonPathReader) {
    // Unknown keys are only logged, never rejected, so newer definitions still render.
    val unexpected = jsonObject.keys - rowKnownProperties
    if (unexpected.isNotEmpty()) {
        Log.i("A2UI", "Row received unexpected properties: $unexpected")
    }
    val children = DynamicValueParser.parseChildren(jsonObject["children"])
    // Justify may be a literal or a data-path lookup; any other form, or a missing value, gives
    // null.
    val justify = when (val v = DynamicValueParser.parse(jsonObject["justify"])) {
        is LiteralStringValue -> v.value
        is PathStringValue -> jsonPathReader.getStringValue(v.path)
        else -> null
    }
    val align = when (val v = DynamicValueParser.parse(jsonObject["align"])) {
        is LiteralStringValue -> v.value
        is PathStringValue -> jsonPathReader.getStringValue(v.path)
        else -> null
    }
    val uiDefinition = registryLocal.current
    // The space-distributing modes only work with free width, so the row then fills its parent's
    // width.
    val fillsWidth = justify?.lowercase(Locale.ROOT) in listOf("spacebetween", "spacearound", "spaceevenly")
    var modifier: Modifier = Modifier
    if (fillsWidth) {
        modifier = modifier.fillMaxWidth(1.0f)
    }
    val label = RuleParser.parseLabelDescription(jsonObject["accessibility"])?.localizeLabel(jsonPathReader)
    if (label != null) {
        val block = remember(label) { { receiver: SemanticsPropertyReceiver -> receiver.contentDescription = label } }
        modifier = modifier.semantics(false, block)
    }
    // Values are compared in lower case, so "SpaceBetween" and "spacebetween" match; unknown
    // values fall back to start. With no justify at all, children are spaced 8 apart.
    val arrangement: Arrangement.Horizontal = when (justify?.lowercase(Locale.ROOT)) {
        null -> Arrangement.spacedBy(8.dp)
        "spacearound" -> Arrangement.SpaceAround
        "center" -> Arrangement.Center
        "spaceevenly" -> Arrangement.SpaceEvenly
        "end" -> Arrangement.End
        "spacebetween" -> Arrangement.SpaceBetween
        else -> Arrangement.Start
    }
    // Both "stretch" and "center" map to vertical centring; "start" and unknown values keep the
    // default top.
    val alignment = when (align?.lowercase(Locale.ROOT)) {
        "stretch", "center" -> Alignment.CenterVertically
        "end" -> Alignment.Bottom
        else -> Alignment.Top
    }
    Row(modifier, arrangement, alignment) {
        when (children) {
            is ExplicitComponentList -> {
                for (componentId in children.componentIds as ArrayList<String>) {
                    // Each child is keyed by its id, so reordering ids moves the existing child
                    // state with them.
                    key(componentId) {
                        // The weight comes from the component definition; a missing definition or
                        // id leaves the weight null.
                        val weight = uiDefinition?.components?.get(componentId)?.weight
                        renderWeightedItem(weight, composableSlot, componentId)
                    }
                }
            }
            is TemplateReference -> {
                val path = children.path
                // Arrays are keyed by index, objects by their own keys
                val size = jsonPathReader.json.getArraySize(jsonPathReader.resolvePath(path))
                val keys = if (size != null) (0 until size).map { it.toString() } else jsonPathReader.listKeys(path) ?: emptyList()
                // Items pass through the shared list limit before rendering, so very large data
                // sets are capped the same way as in lists.
                for (itemKey in ListRenderer.limitItems(path, keys)) {
                    // Each item gets a reader rooted at "path/key" and is provided as the item
                    // context, so the template reads fields relative to its item.
                    val itemReader = jsonPathReader.appendPath("$path/$itemKey")
                    key(ListRenderer.buildItemKey(itemReader, path, itemKey)) {
                        CompositionLocalProvider(
                            ListRenderer.itemContext provides itemReader,
                            ListRenderer.itemIdContext provides itemKey,
                        ) {
                            composableSlot(children.componentId)
                        }
                    }
                }
            }
            // Null children render nothing.
            else -> {}
        }
    }
}
