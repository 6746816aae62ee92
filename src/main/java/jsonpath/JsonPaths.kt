package jsonpath

import com.amazon.aws.miroza.PathSegment
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Writes into JSON trees by path (reading is app.json.JsonPathResolver).
 */
object JsonPaths {
    /**
     * A copy of [obj] with [value] written at [path]: a string segment is an object key (a missing
     * object on the way is created), an int segment replaces an existing array element. Null when
     * the path is empty or cannot be followed (a key into a non-object, an index into a non-array
     * or out of range).
     */
    fun set(obj: JsonObject, path: List<PathSegment>, value: JsonElement): JsonObject? {
        if (path.isEmpty()) return null
        return setIn(obj, path, 0, value) as? JsonObject
    }

    private fun setIn(node: JsonElement?, path: List<PathSegment>, index: Int, value: JsonElement): JsonElement? {
        if (index == path.size) return value
        return when (val segment = path[index]) {
            is PathSegment.StringSegment -> {
                val current = when (node) {
                    null -> JsonObject(emptyMap())
                    is JsonObject -> node
                    else -> return null
                }
                val child = setIn(current[segment.value], path, index + 1, value) ?: return null
                JsonObject(current + (segment.value to child))
            }
            is PathSegment.IntSegment -> {
                val current = node as? JsonArray ?: return null
                if (segment.value !in current.indices) return null
                val child = setIn(current[segment.value], path, index + 1, value) ?: return null
                JsonArray(current.toMutableList().also { it[segment.value] = child })
            }
        }
    }
}
