/*
 * Renders a "List" component as a Compose Row or Column, either from a fixed list of child ids or
 * by repeating one template component for each entry found under a data path. renderList reads the
 * direction, align and accessibility props, resolves any path-bound values through the reader, and
 * then hands off to renderChildren or renderTemplate. Template items are capped by limitItems and
 * keyed by buildItemKey. Each item's scoped reader, id, item count and path are published to the
 * child through composition locals. The two String extensions turn alignment strings into Compose
 * alignments.
 */
package app.a2ui

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.a2ui.json.JsonPathReader
import app.a2ui.model.NamedSource
import app.a2ui.model.ExplicitComponentList
import app.a2ui.model.RuleParser
import app.a2ui.model.LiteralStringValue
import app.a2ui.model.PathStringValue
import app.a2ui.model.TemplateReference
import app.a2ui.theme.Spacing
import app.a2ui.value.DynamicValueParser
import kotlinx.serialization.json.JsonObject

object ListRenderer {
    /**
     * These locals default to null, so code composed outside a template item sees no item context;
     * being static locals, changing a value recomposes the whole provided subtree rather than only
     * the sites that read it.
     */
    val itemContext = staticCompositionLocalOf<JsonPathReader?> { null }
    val itemIdContext = staticCompositionLocalOf<String?> { null }
    val itemCountContext = staticCompositionLocalOf<Int?> { null }
    val itemPathContext = staticCompositionLocalOf<String?> { null }

    @JvmField
    val listComponentType = NamedSource("List", componentSource { _, props, renderChild, reader, _ ->
        renderList(props, renderChild, reader)
    })
    /**
     * Props outside this set are logged but never rejected, so rendering goes on with them
     * ignored.
     */
    val knownListProperties =
        setOf("children", "direction", "align", "accessibility")

    @Composable
    fun renderList(
        props: JsonObject,
        renderChild: @Composable (String) -> Unit,
        reader: JsonPathReader,
    ) {
        // Set difference on the keys, e.g. {"children","gap"} minus this set leaves {"gap"}, which
        // is logged at info level.
        val unknown = props.keys - knownListProperties
        if (unknown.isNotEmpty()) {
            Log.i("A2UI", "List received unexpected properties: " + unknown)
        }
        val children = DynamicValueParser.parseChildren(props["children"])
        // Direction may be a literal or bound to a data path; any other value shape yields null,
        // which later selects the vertical layout.
        val dir = DynamicValueParser.parse(props["direction"]).let { v ->
            when (v) {
                is LiteralStringValue -> v.value
                is PathStringValue -> reader.getStringValue(v.path)
                else -> null
            }
        }
        val align = DynamicValueParser.parse(props["align"]).let { v ->
            when (v) {
                is LiteralStringValue -> v.value
                is PathStringValue -> reader.getStringValue(v.path)
                else -> null
            }
        }
        // Case-insensitive, so "Horizontal" gives a Row, while null or any other string gives a
        // Column.
        val horizontal = dir?.lowercase() == "horizontal"
        val describedBy = RuleParser.parseLabelDescription(props["accessibility"])
            ?.localizeLabel(reader)
        // When children are absent or unparseable, nothing is emitted, not even an empty
        // container.
        when (children) {
            is ExplicitComponentList -> renderChildren(children.componentIds as ArrayList<String>, renderChild, horizontal, align, describedBy)
            is TemplateReference -> renderTemplate(children.componentId, children.path, renderChild, reader, horizontal, align, describedBy)
            null -> {}
        }
    }

    @Composable
    fun renderChildren(
        children: ArrayList<String>,
        renderChild: @Composable (String) -> Unit,
        horizontal: Boolean,
        align: String?,
        describedBy: String?,
    ) {
        // The semantics modifier is attached only when an accessibility description resolved to a
        // non-null string.
        val rootModifier = if (describedBy != null) {
            Modifier.semantics { contentDescription = describedBy }
        } else {
            Modifier
        }
        if (horizontal) {
            Row(
                modifier = rootModifier,
                horizontalArrangement = Arrangement.spacedBy(Spacing.itemGap),
                verticalAlignment = align.toVerticalAlignment(),
            ) {
                for (id in children) {
                    // Keying by component id ties each child's composition state to its id, so
                    // reordering the list moves state along with the child.
                    key(id) {
                        renderChild(id)
                    }
                }
            }
        } else {
            Column(
                modifier = rootModifier,
                verticalArrangement = Arrangement.spacedBy(Spacing.itemGap),
                horizontalAlignment = align.toHorizontalAlignment(),
            ) {
                for (id in children) {
                    key(id) {
                        renderChild(id)
                    }
                }
            }
        }
    }

    @Composable
    fun renderTemplate(
        componentId: String,
        path: String,
        renderChild: @Composable (String) -> Unit,
        reader: JsonPathReader,
        horizontal: Boolean,
        align: String?,
        describedBy: String?,
    ) {
        // If the resolved path points at an array, its indices become the item ids; otherwise the
        // keys listed under the path are used, and listKeys receives the original path rather than
        // the resolved one.
        val resolvedPath = reader.resolvePath(path)
        val rangeCount = reader.json.getArraySize(resolvedPath)
        val array = if (rangeCount == null) {
            reader.listKeys(path)
        } else {
            null
        }
        val ids = limitItems(
            path,
            when {
                // An array of size 3 gives ids "0", "1", "2"; when neither lookup yields anything,
                // the ids are empty and an empty Row or Column is still emitted.
                rangeCount != null -> (0..<rangeCount).map { it.toString() }
                array != null -> array
                else -> emptyList()
            },
        )
        val rootModifier = if (describedBy != null) {
            Modifier.semantics { contentDescription = describedBy }
        } else {
            Modifier
        }
        if (horizontal) {
            Row(
                modifier = rootModifier,
                horizontalArrangement = Arrangement.spacedBy(Spacing.itemGap),
                verticalAlignment = align.toVerticalAlignment(),
            ) {
                for (itemID in ids) {
                    // Each item gets a reader scoped below the template path, e.g. path "/items"
                    // and id "2" give "/items/2".
                    val itemReader = reader.appendPath("$path/$itemID")
                    key(buildItemKey(itemReader, path, itemID)) {
                        // itemCountContext receives the capped count, so with 750 source entries
                        // every item sees 500.
                        CompositionLocalProvider(
                            itemContext provides itemReader,
                            itemIdContext provides itemID,
                            itemCountContext provides ids.size,
                            itemPathContext provides path,
                        ) {
                            renderChild(componentId)
                        }
                    }
                }
            }
        } else {
            Column(
                modifier = rootModifier,
                verticalArrangement = Arrangement.spacedBy(Spacing.itemGap),
                horizontalAlignment = align.toHorizontalAlignment(),
            ) {
                for (itemID in ids) {
                    val itemReader = reader.appendPath("$path/$itemID")
                    key(buildItemKey(itemReader, path, itemID)) {
                        CompositionLocalProvider(
                            itemContext provides itemReader,
                            itemIdContext provides itemID,
                            itemCountContext provides ids.size,
                            itemPathContext provides path,
                        ) {
                            renderChild(componentId)
                        }
                    }
                }
            }
        }
    }

    private const val MAX_ITEMS = 500

    /**
     * Lists at or under the cap are returned unchanged; e.g. 750 ids are cut to the first 500, and
     * one log line is written.
     */
    fun limitItems(path: String, items: List<String>): List<String> {
        if (items.size <= MAX_ITEMS) return items
        Log.i("A2UI", "Template at '$path' has ${items.size} items; rendering first $MAX_ITEMS and dropping the rest. Virtualize via a host LazyColumn for larger lists.")
        return items.take(MAX_ITEMS)
    }

    // Prefers the item's own "id" value so the key follows the data rather than its position.
    fun buildItemKey(
        itemReader: JsonPathReader,
        path: String,
        itemID: String,
    ): String {
        // With id "a7" under "/items" the key is "/items#id=a7"; a missing or empty id falls back
        // to the positional key "/items/2".
        val explicitId = itemReader.getStringValue("id")
        return if (explicitId.isNullOrEmpty()) {
            "$path/$itemID"
        } else {
            "$path#id=$explicitId"
        }
    }

    /**
     * Null or unrecognized values fall back to Start, and "right" is accepted as a synonym for
     * "end".
     */
    fun String?.toHorizontalAlignment(): Alignment.Horizontal {
        return when (this?.lowercase()) {
            "center" -> Alignment.CenterHorizontally
            "end", "right" -> Alignment.End
            else -> Alignment.Start
        }
    }

    /**
     * Null or unrecognized values fall back to Top, and "bottom" is accepted as a synonym for
     * "end".
     */
    fun String?.toVerticalAlignment(): Alignment.Vertical {
        return when (this?.lowercase()) {
            "center" -> Alignment.CenterVertically
            "end", "bottom" -> Alignment.Bottom
            else -> Alignment.Top
        }
    }
}
