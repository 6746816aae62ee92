@file:JvmName("Router")

package app.a2ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import app.a2ui.ListRenderer
import app.a2ui.json.JsonPathReader
import app.a2ui.json.JsonPointerModel
import app.a2ui.model.NamedSource
import app.a2ui.model.RuleCatalog
import app.feed.FeedText
import com.amazon.aws.console.mobile.a2ui.model.ClientMessage
import com.amazon.aws.console.mobile.a2ui.model.UiDefinition

// Kotlin form of the decompiled Java composables in src/pending/app/a2ui2/Router.java (same JVM
// class app.a2ui2.Router), so that Kotlin callers such as the feed screen can call them.

/**
 * Holds the current UiDefinition for everything inside renderDefinition; outside it, null.
 */
@JvmField
val registryLocal = staticCompositionLocalOf<UiDefinition?> { null }

/**
 * Renders one component by id, recursing through the catalog's renderer with componentId added
 * to the visited set.
 */
@Composable
fun renderComponent(
    componentId: String,
    definition: UiDefinition,
    catalog: RuleCatalog,
    reader: JsonPathReader,
    filter: String,
    onAction: (ClientMessage) -> Unit,
    depth: Int = 0,
    visited: Set<String> = emptySet(),
) {
    // The cycle check runs before the depth check and the lookup, so a repeated id reports a
    // cycle even past depth 100.
    if (visited.contains(componentId)) {
        showCycleError(componentId)
        return
    }
    // nesting limit
    if (depth > 100) {
        showDepthError(componentId)
        return
    }
    // A reader provided through ListRenderer.itemContext replaces the one passed in.
    val itemReader = ListRenderer.itemContext.current ?: reader

    val component = definition.components[componentId]
    if (component == null) {
        showMissingComponent(componentId)
        return
    }
    val componentType = component.component
    val properties = component.properties
    val namedSource = catalog.entries[componentType] as NamedSource?
    if (namedSource == null) {
        showUnknownWidget(componentType, componentId)
        return
    }
    // Children receive visited plus this id, which is what lets a later call detect a cycle.
    val nextVisited = visited + componentId
    val content: @Composable (String) -> Unit = { key ->
        // Children are rendered one level deeper than this node.
        renderComponent(key, definition, catalog, itemReader, filter, onAction, depth + 1, nextVisited)
    }
    // The wrapper around onAction is rebuilt only when onAction changes.
    val remembered = remember(onAction) { { event: ClientMessage -> onAction(event) } }
    namedSource.source.invoke(componentId, properties, content, itemReader, remembered, currentComposer, 0)
}

@Composable
fun renderDefinition(
    definition: UiDefinition,
    modifier: Modifier? = null,
    model: JsonPointerModel,
    catalog: RuleCatalog,
    onAction: (ClientMessage) -> Unit,
) {
    val value by model.state.collectAsState()
    // The root reader is rebuilt only when the model or the state's current value differs from
    // last time.
    val reader = remember(model, value) { JsonPathReader(model, "") }
    // Makes definition available through registryLocal to all content below.
    CompositionLocalProvider(registryLocal provides definition) {
        Box(modifier ?: Modifier) {
            val components = definition.components
            val root = definition.rootComponentId
            // Falls back to the "root" entry when the declared root is missing.
            val component = (if (root != null) components[root] else null) ?: components["root"]
            if (component != null) {
                renderComponent(component.id, definition, catalog, reader, definition.surfaceId, onAction)
            } else {
                showEmptyPlaceholder()
            }
        }
    }
}

/** Shows the cycle message for componentId. */
@Composable
fun showCycleError(componentId: String) {
    Text(FeedText.RENDER_ERROR_CYCLE_DETECTED.format(componentId))
}

@Composable
fun showDepthError(componentId: String) {
    Text(FeedText.RENDER_ERROR_DEPTH_EXCEEDED.format(componentId))
}

/** Draws nothing. */
@Composable
fun showEmptyPlaceholder() {
}

@Composable
fun showMissingComponent(componentId: String) {
    Text(FeedText.RENDER_ERROR_MISSING_COMPONENT.format(componentId))
}

@Composable
fun showUnknownWidget(componentType: String, componentId: String) {
    Text(FeedText.RENDER_ERROR_UNKNOWN_WIDGET.format(componentType, componentId))
}
