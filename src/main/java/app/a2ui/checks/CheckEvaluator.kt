package app.a2ui.checks

import android.util.Log
import app.a2ui.FalsyValues
import app.a2ui.json.JsonPathReader
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import java.util.Locale

/**
 * Evaluates the A2UI dynamic values that checks and function-call actions carry: a literal, a
 * {"path": p} binding read from the data model, or a {"call": name, "args": {...}} function call.
 * No file of the first commit declares it; its callers are the Button's checks
 * (evaluate(condition, reader, 0): a failing check disables the button and shows its message) and
 * the component action's functionCall (the decompiled ApplyFiltersAction kind 1 calls the same
 * evaluator as call(0, name, args, dataModel)). The functions are the validation and logic
 * functions of the A2UI v0.9 basic catalog that a check needs.
 */
object CheckEvaluator {

    /** Nesting limit for calls inside calls. */
    private const val MAX_DEPTH = 32

    /** True when [condition] resolves to a value that does not count as false (FalsyValues). */
    fun evaluate(condition: JsonElement?, reader: JsonPathReader, depth: Int): Boolean = truthy(resolve(condition, reader, depth))

    /** Runs the named function over its resolved arguments; an unknown name gives null. */
    fun call(depth: Int, name: String, args: JsonObject?, reader: JsonPathReader): JsonElement? {
        if (depth > MAX_DEPTH) {
            Log.i("A2UI", "function call '$name' nested too deep")
            return null
        }
        fun arg(key: String): JsonElement? = resolve(args?.get(key), reader, depth + 1)
        fun text(key: String): String? = (arg(key) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull
        fun number(key: String): Double? = (arg(key) as? JsonPrimitive)?.let { it.doubleOrNull ?: it.contentOrNull?.toDoubleOrNull() }
        fun values(): List<JsonElement?> = (args?.get("values") as? JsonArray)?.map { resolve(it, reader, depth + 1) }.orEmpty()
        return when (name) {
            // A value is present when it is neither null nor an empty string, array or object.
            "required" -> JsonPrimitive(
                when (val value = arg("value")) {
                    null, JsonNull -> false
                    is JsonPrimitive -> value.content.isNotEmpty()
                    is JsonArray -> value.isNotEmpty()
                    is JsonObject -> value.isNotEmpty()
                },
            )
            "regex" -> {
                val pattern = text("pattern") ?: return JsonPrimitive(false)
                JsonPrimitive(runCatching { Regex(pattern).matches(text("value") ?: "") }.getOrDefault(false))
            }
            "length" -> {
                val length = text("value")?.length ?: 0
                JsonPrimitive(length >= (number("min") ?: 0.0) && length <= (number("max") ?: Double.MAX_VALUE))
            }
            "numeric" -> {
                val value = number("value")
                JsonPrimitive(value != null && value >= (number("min") ?: -Double.MAX_VALUE) && value <= (number("max") ?: Double.MAX_VALUE))
            }
            "email" -> JsonPrimitive(text("value")?.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) == true)
            "and" -> JsonPrimitive(values().all { truthy(it) })
            "or" -> JsonPrimitive(values().any { truthy(it) })
            "not" -> JsonPrimitive(!truthy(arg("value")))
            else -> {
                Log.i("A2UI", "unknown function '$name'")
                null
            }
        }
    }

    /** A literal stays as it is, a path reads the data model, a call is run. */
    private fun resolve(element: JsonElement?, reader: JsonPathReader, depth: Int): JsonElement? {
        if (element !is JsonObject) return element
        val path = element["path"]
        if (path is JsonPrimitive) {
            return reader.json.get(reader.resolvePath(path.contentOrNull ?: ""))
        }
        val callName = (element["call"] as? JsonPrimitive)?.contentOrNull
        if (callName != null) {
            return call(depth, callName, element["args"] as? JsonObject, reader)
        }
        return element
    }

    private fun truthy(value: JsonElement?): Boolean = when (value) {
        null, JsonNull -> false
        is JsonPrimitive -> value.booleanOrNull ?: !FalsyValues.falsyValues.contains(value.content.lowercase(Locale.ROOT))
        else -> true
    }
}
