/*
 * Defines a serializable property instruction that joins the items of nested JSON arrays into one
 * comma-separated string by filling a template. chainablePerform dispatches on propertyType. For
 * FormatArrayToString it calls processFormatArrayToString, which parses each entry of values into
 * a ConditionPath. It then resolves those paths against every item of each inner array and
 * substitutes the results into the {v} slots of customValue. The companion builds instances from a
 * JSON array of strings and nulls, and encodes them back to JSON text.
 */
package app.instruction

import app.conduit.InstructionResult
import app.json.JsonPathResolver
import app.logging.LogFacade
import com.amazon.aws.miroza.ConditionPath
import com.amazon.aws.miroza.MirozaConfig
import com.amazon.aws.miroza.PathSegment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable
@SerialName("com.amazon.aws.miroza.instructions.property.ArrayPropertyInstruction")
@Suppress("LongParameterList")
data class ArrayPropertyInstruction(
    val propertyType: ArrayPropertyType,
    override var values: MutableList<String?>,
    val customValue: String?
) : PropertyInstruction() {
    /**
     * Derived from propertyType's type string at construction; it lies outside the constructor, so
     * equals and hashCode compare it explicitly.
     */
    override val type: PropertyInstructionType = PropertyInstructionType.fromString(propertyType.type)

    override fun chainablePerform(
        data: JsonElement,
        arrayData: List<JsonElement>,
        mirozaConfig: MirozaConfig?,
        onLoadCallback: (InstructionResult) -> Unit
    ) {
        val result = mutableListOf<JsonElement?>()
        // Only FormatArrayToString reaches onLoadCallback; the other branch does not call it
        // itself.
        when (propertyType) {
            ArrayPropertyType.FormatArrayToString -> {
                val formatted = processFormatArrayToString(arrayData, values, customValue)
                if (formatted != null) {
                    result.addAll(formatted)
                } else {
                    // A failed format still reports success, with a one-element list holding null.
                    result.add(null)
                }

                val executionResult = InstructionResult(success = true)
                executionResult.value = result
                onLoadCallback.invoke(executionResult)
            }
            else -> {
                logUnsupported()
            }
        }
    }

    /**
     * Process [ArrayPropertyType.FormatArrayToString] action.
     */
    private fun processFormatArrayToString(
        arrayData: List<JsonElement>,
        values: List<String?>,
        customValue: String?
    ): List<JsonElement?>? {
        val result = mutableListOf<JsonElement?>()
        // Without a template there is nothing to fill, so the caller receives [null].
        if (customValue.isNullOrEmpty()) {
            return null
        }
        try {
            // Each non-null entry is JSON array text such as ["a", 0], and a null entry stays null
            // and is skipped below. A malformed entry throws, and the catch fails the whole
            // action.
            var pathList = values.map { it?.run { createJsonPath(this) } }
            // process only arrays inside the array
            var resultValues = ""
            // Elements of arrayData that are not arrays are ignored; with no inner arrays the
            // result is one empty string.
            for (array in arrayData.filterIsInstance<JsonArray>()) {
                for (item in array) {
                    val formattedValue = when (item) {
                        is JsonObject -> {
                            var tempVal: String? = customValue
                            // Paths fill placeholders in order: the first non-null path fills the
                            // first {v}, the next fills the following one. A path that resolves to
                            // nothing or throws fills its slot with an empty string.
                            pathList.forEach { path ->
                                if (path != null) {
                                    val data = extractDataFromJsonObject(item, path)
                                    tempVal = replaceFirstPlaceholder(tempVal, data)
                                }
                            }
                            tempVal
                        }
                        is JsonArray -> {
                            var tempVal: String? = customValue
                            pathList.forEach { path ->
                                if (path != null) {
                                    val data = extractDataFromJsonArray(item, path)
                                    tempVal = replaceFirstPlaceholder(tempVal, data)
                                }
                            }
                            tempVal
                        }
                        is JsonPrimitive -> {
                            // A primitive item fills only the first {v} with its content, whatever
                            // paths were given.
                            replaceFirstPlaceholder(customValue, item.content)
                        }
                        else -> return null // failed on unsupported data type
                    }
                    // Leftover placeholders are removed, so a template with more {v} than paths
                    // leaves no marker. For example, template "{v}-{v}" with one path resolving to
                    // "a" gives "a-", and two such items join to "a-, b-".
                    resultValues += "${formattedValue?.replaceAll(VALUE_PLACEHOLDER, "")}, "
                }
            }
            // All items of all inner arrays collapse into one primitive, so a successful result
            // has exactly one element.
            result.add(JsonPrimitive(resultValues.removeSuffix(", ")))
        } catch (ex: Exception) {
            return null // failed if data lookup fails
        }
        return result
    }

    /** Create JsonPath from JsonArray string, e.g.: ["a", 0] */
    private fun createJsonPath(jsonArrayString: String): ConditionPath {
        val keys = Json {
            isLenient = true
        }.decodeFromString(JsonArray.serializer(), jsonArrayString)
        val segments = keys.map {
            // Elements that isInt accepts become index segments, and all others become key
            // segments. An object or array element makes jsonPrimitive throw.
            if (isInt(it.jsonPrimitive)) {
                PathSegment.IntSegment(it.jsonPrimitive.int)
            } else {
                PathSegment.StringSegment(it.jsonPrimitive.content)
            }
        }
        return ConditionPath.ArrayPath(segments)
    }

    private fun extractDataFromJsonArray(item: JsonElement, path: ConditionPath): String? {
        return try {
            // Errors, including an item of the wrong JSON kind, are swallowed, so one bad lookup
            // empties a single slot instead of failing the item.
            JsonPathResolver.resolve(item.jsonArray, path)?.let { contentOf(it) }
        } catch (ex: Exception) { null }
    }

    private fun extractDataFromJsonObject(item: JsonElement, path: ConditionPath): String? {
        return try {
            JsonPathResolver.resolve(item.jsonObject, path)?.let { contentOf(it) }
        } catch (ex: Exception) { null }
    }

    private fun replaceFirstPlaceholder(target: String?, replacement: String?): String? {
        target ?: return null
        // Only the first exact-case {v} is replaced, so repeated calls fill slots left to right; a
        // null replacement inserts nothing.
        return target.replaceFirst(VALUE_PLACEHOLDER, replacement ?: "")
    }

    /**
     * Matches without regard to case, unlike replaceFirstPlaceholder, so a {V} slot is never
     * filled but is still removed.
     */
    private fun String.replaceAll(oldValue: String, newValue: String): String {
        return toString().replace(
            oldValue = oldValue,
            newValue = newValue,
            ignoreCase = true
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false
        other as ArrayPropertyInstruction
        // values are compared as sets, ignoring order and count, and hashCode hashes them as a
        // set to match.
        return propertyType == other.propertyType &&
            values.containsAll(other.values) &&
            other.values.containsAll(values) &&
            customValue == other.customValue &&
            type == other.type
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + propertyType.hashCode()
        result = 31 * result + values.toSet().hashCode()
        result = 31 * result + (customValue?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        // Only the type name is printed, so instructions with different values or customValue look
        // identical in logs.
        return type.name
    }

    companion object {
        /** Parameter placeholder keyword for [ArrayPropertyInstruction.processFormatArrayToString] action */
        const val VALUE_PLACEHOLDER = "{v}"

        /**
         * Build PropertyInstruction from Json data
         *
         * @param propertyPath Array property type of the instruction.
         * @param vArray A json array of string or null values.
         * @return Valid [PropertyInstruction] object, or null if an element is neither null nor a string
         */
        fun build(
            propertyPath: ArrayPropertyType,
            vArray: JsonArray,
            customInstruction: String?
        ): PropertyInstruction? {
            // map is inline, so the bare return below exits build itself and yields null for the
            // whole instruction.
            val arr = vArray.map { item ->
                if (item is JsonNull) {
                    return@map null
                }

                val value = item as? JsonPrimitive
                // A null entry is kept as null, but a number, boolean, object or array logs a
                // warning and makes build return null.
                if (value == null || !value.isString) {
                    LogFacade.warning("Unexpected value when building ArrayPropertyInstruction")
                    return null
                }
                value.content
            }

            return ArrayPropertyInstruction(
                propertyType = propertyPath,
                values = arr.toMutableList(),
                customValue = customInstruction
            )
        }

        /**
         * Encode a ArrayPropertyInstruction object to string
         *
         * @param ins an ArrayPropertyInstruction object
         * @return Json string
         */
        fun encode(ins: ArrayPropertyInstruction): String {
            return Json.encodeToString(serializer(), ins)
        }
    }
}
