package app.json

import com.amazon.aws.miroza.PathSegment
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * Writes a value into a JSON tree at a path of segments (the lazy request parameters of a page):
 * a string segment names an object key, an int segment an array index.
 */
object JsonPathInserter {
    /**
     * Returns a copy of [root] with [value] (JsonNull when null) stored at [path]. Objects missing
     * along the path are created; an index that is out of range, or a step into an element of the
     * wrong kind, gives null.
     */
    fun insert(root: JsonObject, path: List<PathSegment>, value: JsonElement?): JsonObject? =
        insertAt(root, path, value) as? JsonObject

    private fun insertAt(node: JsonElement?, path: List<PathSegment>, value: JsonElement?): JsonElement? {
        if (path.isEmpty()) return value ?: JsonNull
        val rest = path.subList(1, path.size)
        return when (val segment = path.first()) {
            is PathSegment.StringSegment -> {
                val obj = when (node) {
                    null, JsonNull -> JsonObject(emptyMap())
                    is JsonObject -> node
                    else -> return null
                }
                val child = insertAt(obj[segment.value], rest, value) ?: return null
                JsonObject(obj + (segment.value to child))
            }
            is PathSegment.IntSegment -> {
                val array = node as? JsonArray ?: return null
                if (segment.value !in array.indices) return null
                val child = insertAt(array[segment.value], rest, value) ?: return null
                JsonArray(array.toMutableList().also { it[segment.value] = child })
            }
        }
    }
}
