/*
 * Looks up, writes and removes values in a JSON tree addressed by slash-separated pointer paths. A
 * path is first cut into unescaped segments by splitPointer, checked against a depth limit, and
 * then walked one segment per recursive call, through object keys or array indices. The write and
 * delete helpers never change the tree they are given. Each one rebuilds every container on the
 * path and returns a new root, and a step they refuse is logged and hands back its input
 * unchanged. The current tree lives in a state flow that get reads at call time.
 */
package app.a2ui.json

import android.util.Log
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds a JSON tree in [state] and resolves, sets and deletes values
 * in such trees by JSON Pointer paths.
 */
public class JsonPointerModel(jsonRoot: JsonObject) {

    /**
     * Public and mutable, so any holder can swap the whole tree; resolver exposes the same flow
     * read-only for observers.
     */
    public val state = MutableStateFlow(jsonRoot)
    public val resolver: StateFlow<JsonObject> = state.asStateFlow()

    /**
     * Returns null both for a path that is too deep and for any missing step, so a null result
     * does not tell the two apart. A stored JSON null comes back as JsonNull, not null.
     */
    public fun get(path: String): JsonElement? {
        val segments = splitPointer(path)
        if (isPathTooDeep(operation = "get", path = path, segments = segments)) {
            return null
        }
        return resolvePath(segments, state.value)
    }

    /**
     * Null when the path leads to anything but an array, including a missing value; an empty array
     * gives 0.
     */
    public fun getArraySize(path: String): Int? {
        return try {
            when (val element = get(path)) {
                is JsonArray -> element.size
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    internal companion object {

        /**
         * More segments than this are refused; exactly 64 is allowed.
         */
        private const val MAX_POINTER_DEPTH: Int = 64

        /**
         * Highest index setInArray will write to, which caps how many JsonNull pads a single set
         * can add.
         */
        private const val MAX_POINTER_INDEX: Int = 100_000

        @JvmStatic
        fun splitPointer(path: String): List<String> {
            // An empty path and "/" both address the root. A leading slash is optional, so "a/b"
            // and "/a/b" give the same segments.
            if (path.isEmpty() || path == "/") return emptyList()
            var p = if (path.startsWith('/')) path.substring(1) else path
            // Drop a single trailing '/'.
            if (p.endsWith('/')) p = p.dropLast(1)
            if (p.isEmpty()) return emptyList()
            // Empty interior segments are kept, so "/a//b" gives ["a", "", "b"]. "~1" is unescaped
            // before "~0", so "~01" becomes "~1" and not "/"; "/a~1b/0" gives ["a/b", "0"].
            return p.split('/').map { token ->
                token.replace("~1", "/").replace("~0", "~")
            }
        }

        @JvmStatic
        fun isPathTooDeep(
            operation: String,
            path: String,
            segments: List<String>,
        ): Boolean {
            if (segments.size > MAX_POINTER_DEPTH) {
                Log.i(
                    "A2UI",
                    "$operation refusing path of depth ${segments.size} (max $MAX_POINTER_DEPTH): $path",
                )
                return true
            }
            return false
        }

        /**
         * An array step needs a decimal index. "-", a negative number or an out-of-range number
         * gives null, as does any step into a primitive or JsonNull.
         */
        @JvmStatic
        fun resolvePath(segments: List<String>, current: JsonElement): JsonElement? {
            if (segments.isEmpty()) return current
            val seg = segments.first()
            val next: JsonElement? = when (current) {
                is JsonObject -> current[seg]
                is JsonArray -> seg.toIntOrNull()?.let { idx -> current.getOrNull(idx) }
                else -> null
            }
            next ?: return null
            return resolvePath(segments.drop(1), next)
        }

        /**
         * With empty segments it returns obj itself, so the root cannot be replaced here. A
         * primitive or null at a middle key is overwritten by a new container. Example: setting
         * ["a", "2"] to v on {} builds {"a": [null, null, v]}.
         */
        @JvmStatic
        fun setInObject(
            obj: JsonObject,
            segments: List<String>,
            value: JsonElement,
        ): JsonObject {
            if (segments.isEmpty()) return obj
            val key = segments.first()
            val remaining = segments.drop(1)
            if (remaining.isEmpty()) {
                val map = obj.toMutableMap()
                map[key] = value
                return JsonObject(map)
            }
            val existing: JsonElement? = obj[key]
            val updated: JsonElement = when (existing) {
                is JsonObject -> setInObject(existing, remaining, value)
                is JsonArray -> setInArray(existing, remaining, value)
                else -> {
                    // Create the missing container, an array when the next segment is an index.
                    if (remaining.first().toIntOrNull() != null) {
                        setInArray(JsonArray(emptyList()), remaining, value)
                    } else {
                        setInObject(JsonObject(emptyMap()), remaining, value)
                    }
                }
            }
            val map = obj.toMutableMap()
            map[key] = updated
            return JsonObject(map)
        }

        /**
         * Reads the first segment without a check, so callers must pass at least one; the callers
         * in this document do. "-" appends at the current size. A refused index returns arr
         * unchanged, and the caller stores it back, so the whole set has no effect.
         */
        @JvmStatic
        fun setInArray(
            arr: JsonArray,
            segments: List<String>,
            value: JsonElement,
        ): JsonArray {
            val token = segments.first()
            val idx = if (token == "-") {
                arr.size
            } else {
                token.toIntOrNull()
            }
            if (idx == null) {
                Log.i("A2UI", "setInArray refusing non-integer index '$token'")
                return arr
            }
            if (idx < 0) {
                Log.i("A2UI", "setInArray refusing negative index $idx")
                return arr
            }
            if (idx > MAX_POINTER_INDEX) {
                Log.i("A2UI", "setInArray refusing index $idx (max $MAX_POINTER_INDEX)")
                return arr
            }
            val remaining = segments.drop(1)
            // Example: setting index 5 on a two-element array pads it with four JsonNull entries
            // to size 6, then writes index 5.
            val list = ArrayList(arr)
            // Pad out to idx so direct set at high index works.
            while (list.size <= idx) list.add(JsonNull)
            if (remaining.isEmpty()) {
                list[idx] = value
            } else {
                // A non-container in the slot is replaced by a new object even when the next
                // segment is a number, unlike in setInObject.
                val existing = list[idx]
                list[idx] = when (existing) {
                    is JsonObject -> setInObject(existing, remaining, value)
                    is JsonArray -> setInArray(existing, remaining, value)
                    else -> setInObject(JsonObject(emptyMap()), remaining, value)
                }
            }
            return JsonArray(list)
        }

        /**
         * Removing a missing final key still returns a fresh copy. A missing or primitive middle
         * step returns obj unchanged.
         */
        @JvmStatic
        fun deleteFromObject(
            obj: JsonObject,
            segments: List<String>,
        ): JsonObject {
            if (segments.isEmpty()) return obj
            val key = segments.first()
            val remaining = segments.drop(1)
            if (remaining.isEmpty()) {
                val map = obj.toMutableMap()
                map.remove(key)
                return JsonObject(map)
            }
            val existing = obj[key] ?: return obj
            val updated: JsonElement = when (existing) {
                is JsonObject -> deleteFromObject(existing, remaining)
                is JsonArray -> deleteFromArray(existing, remaining)
                else -> return obj
            }
            val map = obj.toMutableMap()
            map[key] = updated
            return JsonObject(map)
        }

        /**
         * Also needs a non-empty segment list. Unlike setInArray, it takes no "-" and refuses any
         * index outside the current bounds.
         */
        @JvmStatic
        fun deleteFromArray(
            arr: JsonArray,
            segments: List<String>,
        ): JsonArray {
            val token = segments.first()
            val idx = token.toIntOrNull()
            if (idx == null) {
                Log.i("A2UI", "deleteInArray refusing non-integer index '$token'")
                return arr
            }
            if (idx < 0 || idx >= arr.size) {
                Log.i("A2UI", "deleteInArray refusing out-of-range index $idx (size ${arr.size})")
                return arr
            }
            val remaining = segments.drop(1)
            val list = ArrayList(arr)
            if (remaining.isEmpty()) {
                // Later items shift down: deleting 1 from [a, b, c] leaves [a, c].
                list.removeAt(idx)
            } else {
                val existing = list[idx]
                list[idx] = when (existing) {
                    is JsonObject -> deleteFromObject(existing, remaining)
                    is JsonArray -> deleteFromArray(existing, remaining)
                    else -> return arr
                }
            }
            return JsonArray(list)
        }
    }
}
