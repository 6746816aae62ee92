package app.jsonmatch

import app.conduit.ChainableInstruction
import app.conduit.DataInstructionIterator as InstructionIterator
import app.conduit.InstructionResult
import app.instruction.PropertyInstruction
import app.instruction.PropertyInstructionType
import app.instructions.SourceFilterInstruction
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import app.json.JsonPathResolver as JsonPaths
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * Filters each JSON array handed over by the instruction iterator, keeping only items whose value
 * at the filter's path equals a fixed value, equals a value selected from the input json, or fully
 * matches a regex.
 */
class MatchingFilter(override val values: ArrayList<Any?>): PropertyInstruction() {

    private var customTypeString = "initialMatchingFilter"

    override var customTypeAsString: String
        get() = customTypeString
        set(value) { customTypeString = value }

    companion object {}
    
    override val type: PropertyInstructionType
        get() = PropertyInstructionType.Custom
        
    /**
     * A bad filter does not stop the loop: every remaining entry is still processed, but the
     * callback then reports failure and drops all collected values.
     */
    override fun chainablePerform(json: JsonElement, instructions: List<JsonElement>, config: MirozaConfig?, callback: (InstructionResult) -> Unit) {
        val finalValues = ArrayList<Any?>()
        var success = true
        val iterator = try {
            InstructionIterator(instructions, values)
        } catch (e: Exception) {
            null
        }
        // If the iterator cannot be built, the callback gets a failed result and nothing is
        // filtered.
        if (iterator == null) {
            callback(InstructionResult(false))
            return
        }
        for (f in iterator) {
            val matchingFilter = f.instructionValue as SourceFilterInstruction?
            val arrayMatchOptions = listOf(matchingFilter?.matchingPath != null, matchingFilter?.matchingValue != null, matchingFilter?.matchingPattern != null)
            // A null filter counts zero options and is rejected here, so the null checks below
            // only matter for the data value.
            if (arrayMatchOptions.count { it == true } != 1) {
                // this filter needs exactly one of these options to be a proper filter.
                success = false
                continue

            }
            // Each iterator entry adds exactly one element to finalValues, null when the data is
            // missing or not an array, so output positions line up with the inputs.
            var dataValue = f.dataValue as JsonElement?
            if (dataValue != null && matchingFilter != null) {
                // non-array data cannot be filtered and yields null
                dataValue = if (dataValue is JsonArray) {
                    val jsonArray = dataValue.jsonArray
                    val filteredJsonArray = jsonArray.mapNotNull { arrayItem ->
                        // select the value of the path in the current array item
                        val itemValue = JsonPaths.resolve(arrayItem, matchingFilter.path)
                        if (matchingFilter.matchingValue != null) {
                            // if we are given a matching value, compare the array items value
                            // against the matching value
                            if (itemValue == matchingFilter.matchingValue) arrayItem else null

                        } else if (matchingFilter.matchingPath != null) {
                            // no matching value given so we check the matching path
                            // we select the value of the matching path within the given json, and compare it
                            // against our array item value
                            val matchingPath = matchingFilter.matchingPath
                            // The matching path is selected from the whole input json, not from
                            // the array item, so every item is compared against the same value.
                            val json1 = if (json != null && matchingPath != null) JsonPaths.resolve(json, matchingPath) else null
                            if (matchingPath != null && json1 == itemValue) arrayItem else null

                        } else if (matchingFilter.matchingPattern != null && itemValue != null) {
                            // A non-primitive item throws here and only drops this item; an
                            // invalid regex marks the whole result as failed.
                            try {
                                val content = itemValue.jsonPrimitive.contentOrNull
                                if (content != null) {
                                    // The pattern is recompiled for every array item.
                                    val pattern = matchingFilter.matchingPattern?.let {
                                        Pattern.compile(
                                            it
                                        )
                                    }
                                    // matches() needs the whole content to match, not just a
                                    // substring.
                                    if (pattern?.matcher(content)?.matches() == true) arrayItem else null
                                } else null
                            } catch (e: PatternSyntaxException) {
                                success = false
                                null
                            } catch (e: Exception) {
                                null
                            }

                        } else null
                    }
                    JsonArray(filteredJsonArray)
                } else null
            }
            finalValues.add(dataValue)
        }
        if (!success) {
            callback(InstructionResult(false))
        } else {
            callback(InstructionResult(true).apply { value = finalValues })
        }
    }

}
