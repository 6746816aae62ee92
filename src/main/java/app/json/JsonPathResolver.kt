package app.json

import com.amazon.aws.miroza.ConditionPath
import com.amazon.aws.miroza.MirozaValueStore
import com.amazon.aws.miroza.PathSegment
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads the element a [ConditionPath] points at. An array path walks its segments from the root:
 * a string segment reads an object key and an int segment an array index. A platform path reads
 * the value stored under its full text ("platform:..."). A missing key, an index out of range or
 * a step into the wrong kind of element gives null.
 */
object JsonPathResolver {
    fun resolve(root: JsonElement, path: ConditionPath): JsonElement? = when (path) {
        is ConditionPath.ArrayPath -> path.value.fold(root as JsonElement?) { node, segment ->
            node?.let { step(it, segment) }
        }
        is ConditionPath.PlatformPath -> MirozaValueStore.INSTANCE.values[path.value]?.let { JsonPrimitive(it) }
    }

    private fun step(node: JsonElement, segment: PathSegment): JsonElement? = when (segment) {
        is PathSegment.StringSegment -> (node as? JsonObject)?.get(segment.value)
        is PathSegment.IntSegment -> (node as? JsonArray)?.getOrNull(segment.value)
    }
}

/** The element at [path] below [root], or null; see [JsonPathResolver.resolve]. */
fun evaluatePath(root: JsonElement, path: ConditionPath): JsonElement? = JsonPathResolver.resolve(root, path)
