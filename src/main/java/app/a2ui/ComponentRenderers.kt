package app.a2ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.a2ui.json.JsonPathReader
import kotlinx.serialization.json.JsonObject

/**
 * The catalog sources of the Kotlin component renderers: each takes the arguments the router
 * passes to a source (component id, properties, child renderer, data reader, action handler) and
 * hands on the ones its renderer reads.
 */
internal object ComponentRenderers {
    val divider: ComposableLambda = componentSource { _, props, _, reader, _ -> RenderDivider(props, reader) }
}

/** The Compose compiler holds a composable lambda as a ComposableLambda, the type a NamedSource keeps. */
internal fun componentSource(
    render: @Composable (String, JsonObject, @Composable (String) -> Unit, JsonPathReader, Any?) -> Unit,
): ComposableLambda = render as ComposableLambda
