/*
 * Turns JSON page and component instructions into form state, and works out the data-driven
 * properties, lazy parameters and hidden/enabled flags that components use. The decoding entry
 * points never throw for a bad string: they log and report through the optional config, then
 * return null or an empty list. page morphs the header, an optional debug item and each body
 * instruction against the same data, drops repeated ids, and wraps the result with the morphed
 * data request and metadata. extractProperties and extractLazyParameters run each instruction list
 * through an InstructionChain over the data, using JsonNull when there is none, and then apply the
 * config's placeholder replacements to string results. conditions folds condition instructions
 * into a hidden/enabled pair, testing each item with processDataSource, matches and isEqual.
 */
package com.amazon.aws.miroza

import app.conduit.ChainableInstruction
import app.conduit.InstructionChain
import app.conduit.InstructionResult
import app.instructions.ConditionAction
import app.instructions.ConditionInstruction
import app.instructions.ConditionInstructionItem
import app.instructions.PageInstruction
import app.instructions.Properties
import app.instructions2.ComponentInstruction
import jsonpath.JsonPaths
import app.json.JsonPathResolver
import app.list.FormState
import app.list.ListItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope
import com.amazon.aws.console.mobile.miroza_aws.components.component
import com.amazon.aws.miroza.LazyParameters as LazyParameter
import app.util.isStringValue
import app.util.stringValueOrNull
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import java.util.Objects

/**
 * The constructor is private, so all callers use the companion's functions and no instances exist.
 */
class PageBuilder private constructor() {
    companion object {
        private const val DEFAULT_IS_HIDDEN = false
        private const val DEFAULT_IS_ENABLED = true
        /**
         * This literal token in string properties is replaced with the one-based item index by
         * extractProperties.
         */
        private const val INDEX_PLACEHOLDER = "{index}"

        /**
         * Any Exception from decoding gives null instead of propagating. Logging and the
         * ErrorCreatingInstruction event happen only when a config is passed.
         */
        fun pageInstruction(json: Json, jsonString: String, config: MirozaConfig? = null): PageInstruction? {
            return try {
                json.decodeFromString(PageInstruction.serializer(), jsonString)
            } catch (e: Exception) {
                config?.logger?.logError("Could not create page instruction: $e", e)
                config?.metricReporter?.reportEvent("ErrorCreatingInstruction", "Could not create page instruction $e")
                null
            }
        }

        /**
         * The decoded instruction is morphed with null data, so it cannot draw on page data. A
         * failure in either decoding or morphing yields an empty list.
         */
        fun componentsInstruction(json: Json, jsonString: String, config: MirozaConfig? = null): List<ListItem> {
            return try {
                (json.decodeFromString(ComponentInstruction.serializer(), jsonString)).morph(null, config)
            } catch (e: Exception) {
                config?.logger?.logError("Could not create components: $e", e)
                config?.metricReporter?.reportEvent("ErrorCreatingInstruction", "Could not create components $e")
                emptyList()
            }
        }

        /**
         * A null data still produces a title, because Kotlin's nullable toString gives "null".
         */
        private fun configureDebugPage(
            data: JsonElement?,
            scope: ComponentScope
        ) {
            scope.id("debug_data")
            scope.type("debug")
            scope.title(data.toString())
        }

        /**
         * The build is fault-tolerant: a header failure leaves the header null, and a failing body
         * instruction loses only its own components. The dataRequest and metadata morphs at the
         * end are outside any try, so their exceptions reach the caller.
         */
        fun page(instruction: PageInstruction, data: JsonElement?, config: MirozaConfig? = null): FormState {
            val componentIds = mutableListOf<String>()
            val components = mutableListOf<ListItem>()
            var header: ListItem? = null
            instruction.header?.also {
                try {
                    // Only the first item the header morphs into is kept. Its id is recorded so
                    // that a body component with the same id is later dropped as a duplicate.
                    header = it.morph(data, config).firstOrNull()
                    header?.also { component -> componentIds.add(component.id) }
                } catch (e: Exception) {
                    config?.logger?.logError("Error creating header $e", e)
                    config?.metricReporter?.reportEvent("ErrorCreatingComponent", "Error creating header $e")
                }
            }
            if (config?.debug == true) {
                // When debug is on, the debug item comes first in the component list, ahead of
                // every body component.
                components.add(component {
                    configureDebugPage(data, this)
                })
            }
            try {
                instruction.body.forEach {
                    // Each instruction gets its own try, so one that throws is logged and skipped
                    // while later instructions still build.
                    try {
                        it.morph(data, config).forEach { component ->
                            if (!componentIds.contains(component.id)) {
                                componentIds.add(component.id)
                                components.add(component)
                            } else {
                                config?.logger?.logWarning("Duplicated component id ${component.id}")
                                config?.metricReporter?.reportEvent("DuplicatedComponentID", "Duplicated component id ${component.id}")
                            }
                        }
                    } catch (e: Exception) {
                        config?.logger?.logError("Unable to morph ${it.type} $e", e)
                        config?.metricReporter?.reportEvent("ErrorCreatingComponent", "Unable to morph ${it.type} $e")
                    }
                }
            } catch (e: Exception) {
                config?.logger?.logError("Error building body $e")
                config?.metricReporter?.reportEvent("ErrorCreatingComponent", "Error building body $e")

            }

            // The data request is morphed with null data. Metadata gets the page data, or JsonNull
            // when there is none.
            return FormState(
                header,
                components,
                instruction.dataRequest?.morph(null, config),
                instruction.metadata?.morph(data ?: JsonNull, config)
            )
        }

        /**
         * Values are resolved in three stages, and each stage can overwrite the one before:
         * instruction chains, then string substitution, then constants.
         */
        fun extractProperties(properties: Properties, data: JsonElement?, index: Int = 0, config: MirozaConfig? = null): MutableMap<String, JsonElement?> {
            val propertyMap = mutableMapOf<String, JsonElement?>()
            // requireNonNull throws if an entry's instruction list is null. A chain that fails
            // leaves its key out of the map instead of storing null.
            properties.instructions.forEach {kv ->
                InstructionChain(Objects.requireNonNull(kv.value)).begin(
                    data ?: JsonNull,
                    { instructionResult -> storeProperty(propertyMap, kv.key, config, instructionResult) },
                    { performed -> checkChainablesPerformed(kv.value, config, performed) }
                )
            }

            // String replacement
            propertyMap.forEach {kv ->
                val value = kv.value
                // Only string values are rewritten. With index 0, "Item {index}" becomes "Item 1",
                // since the index is shifted to one-based.
                if (value != null && value.isStringValue()) {
                    var replaced = value.stringValueOrNull()?.replace(
                        INDEX_PLACEHOLDER, (index + 1).toString()
                    )
                    // The index-substituted value is stored here, so it stands even when the
                    // config has no placeholders.
                    propertyMap[kv.key] = JsonPrimitive(replaced)

                    // We assume that index is here already resolved, replacements are done after index replacement
                    config?.placeholders?.forEach { placeholder ->
                        replaced = replaced?.replace(placeholder.key, placeholder.value.invoke())
                        // Placeholders are applied one after another, so each sees the output of
                        // the previous ones. Every value lambda is invoked again for each string
                        // property.
                        propertyMap[kv.key] = JsonPrimitive(replaced)
                    }
                }
            }

            // Constants are applied last, so a constant replaces any chain result under the same
            // key.
            properties.constants.forEach{ kv ->
                propertyMap[kv.key] = kv.value
            }

            return propertyMap
        }

        private fun storeProperty(
            map: MutableMap<String, JsonElement?>,
            key: String,
            config: MirozaConfig?,
            instructionResult: InstructionResult
        ) {
            // Both null and JsonElement values are stored as they are. Any other result type would
            // fail the cast.
            if (instructionResult.success) {
                map[key] = instructionResult.value as JsonElement?
            } else {
                config?.logger?.logError("Error: ${instructionResult.reason}")
                // The failure reason is only logged. The ConduitFailed event carries an empty
                // message.
                config?.metricReporter?.reportEvent("ConduitFailed", "")
            }
        }

        /**
         * Parameters are folded in list order, starting from initial. A later parameter with the
         * same insertion path overwrites an earlier one.
         */
        fun extractLazyParameters(
            initial: JsonObject?,
            list: List<LazyParameter>, data: JsonElement?,
            config: MirozaConfig?
        ): JsonObject {
            var parameters: JsonObject? = initial
            list.forEach { parameter ->
                InstructionChain(Objects.requireNonNull(parameter.value)).begin(
                    data ?: JsonNull,
                    { instructionResult -> parameters = resolveLazyParameter(config, parameter, parameters, instructionResult) },
                    config = config
                )
            }

            // The result is null only when initial was null and no parameter was inserted. In that
            // case an empty object is returned.
            return parameters ?: JsonObject(mapOf())

        }

        // Returns the parameters object with the result inserted, or the unchanged object on failure
        private fun resolveLazyParameter(
            config: MirozaConfig?,
            parameter: LazyParameter,
            parameters: JsonObject?,
            instructionResult: InstructionResult
        ): JsonObject? {
            if (!instructionResult.success) {
                config?.logger?.logError("Failed to run conduit on lazy parameters")
                return parameters
            }

            // An empty path, or one ending in an array index, is rejected before insertion. The
            // previous parameters are returned unchanged.
            if (parameter.insertionPath.isEmpty() || parameter.insertionPath.last() is PathSegment.IntSegment) {
                config?.logger?.logError("Bad lazy parameters")
                return parameters
            }

            var result = instructionResult.value as JsonElement?
            if (result != null && result.isStringValue()) {
                // Unlike extractProperties, no {index} substitution happens here. Only the config
                // placeholders are applied, in order.
                var finalPlaceHolder = result.stringValueOrNull()
                config?.placeholders?.forEach{kv ->
                    finalPlaceHolder = finalPlaceHolder?.replace(kv.key, kv.value.invoke())
                }

                result = JsonPrimitive(finalPlaceHolder)
            }

            return extractLazyParameter(parameters, parameter, result)
        }

        private fun extractLazyParameter(
            parameters: JsonObject?,
            parameter: LazyParameter,
            value: JsonElement?
        ): JsonObject {
            // A null value is written as JsonNull. If JsonPaths.set returns null, the result is an
            // empty object, and any parameters gathered so far are dropped.
            return JsonPaths.set(parameters ?: JsonObject(mapOf()), parameter.insertionPath, value ?: JsonNull) ?: JsonObject(mapOf())
        }

        /**
         * The result is Pair(isHidden, isEnabled), starting visible and enabled. Each condition
         * may reset both flags, so a later condition overrides earlier ones.
         */
        fun conditions(list: List<ConditionInstruction>, data: JsonElement?): Pair<Boolean, Boolean> {
            var isEnabled = true
            var isHidden = false

            list.forEach {
                // Conditions with an Unknown action are ignored entirely, even if their groups
                // would match.
                if (it.action != ConditionAction.Unknown) {
                    when (it.action) {
                        // Enable and Show start in the opposite state (disabled or hidden). Only a
                        // satisfied group turns them back to enabled and visible through
                        // defaultConditionValues.
                        ConditionAction.Enable -> isEnabled = false
                        ConditionAction.Show -> isHidden = true
                        else -> {}
                    }

                    it.allOf?.also {list ->
                        var containsCount = 0
                        list.forEach { item->
                            if (matches(item, processDataSource(item, data))) {
                                containsCount += 1
                            }
                        }

                        // An empty allOf list is always satisfied, because 0 equals size 0.
                        if (containsCount == list.size) {
                            val pair = defaultConditionValues(it.action)
                            isHidden = pair.first
                            isEnabled = pair.second
                        }
                    }
                    it.anyOf?.also {list ->
                        var containsCount = 0
                        list.forEach { item->
                            if (matches(item, processDataSource(item, data))) {
                                containsCount += 1
                            }
                        }

                        // anyOf needs at least one match, so an empty anyOf list never applies.
                        if (containsCount > 0) {
                            val pair = defaultConditionValues(it.action)
                            isHidden = pair.first
                            isEnabled = pair.second
                        }
                    }
                    it.not?.also {list ->
                        var containsCount = 0
                        list.forEach { item->
                            if (matches(item, processDataSource(item, data))) {
                                containsCount += 1
                            }
                        }

                        // not applies only when no item matches. An empty not list is always
                        // satisfied.
                        if (containsCount == 0) {
                            val pair = defaultConditionValues(it.action)
                            isHidden = pair.first
                            isEnabled = pair.second
                        }
                    }
                    it.oneOf?.also {list ->
                        var containsCount = 0
                        list.forEach { item->
                            if (matches(item, processDataSource(item, data))) {
                                containsCount += 1
                            }
                        }

                        // oneOf needs exactly one match. If 2 of 3 items match, the count is 2 and
                        // the action is not applied.
                        if (containsCount == 1) {
                            val pair = defaultConditionValues(it.action)
                            isHidden = pair.first
                            isEnabled = pair.second
                        }
                    }
                }
            }

            return Pair(isHidden, isEnabled)
        }

        /**
         * The pair is (isHidden, isEnabled). Hide gives hidden and enabled, Disable gives visible
         * and disabled, and every other action gives visible and enabled.
         */
        private fun defaultConditionValues(action: ConditionAction): Pair<Boolean, Boolean> {
            return when(action) {
                ConditionAction.Hide -> Pair(true, true)
                ConditionAction.Disable -> Pair(false, false)
                else -> Pair(false, true)
            }
        }

        private fun processDataSource(condition: ConditionInstructionItem, input: JsonElement?): JsonElement? {
            // Without source instructions, the item is tested against the whole input. When the
            // path resolves to nothing, the full input is used.
            val sourceInstructions = condition.sourceInstructions ?: return input
            val path = sourceInstructions.path

            val section = if (input == null) null else JsonPathResolver.resolve(input, path)
            val data = section ?: input

            // A filter takes precedence: its result is returned and the path-resolved section is
            // discarded. This needs a non-null input.
            if (sourceInstructions.filter != null && input != null) {
                return sourceInstructions.resolve(input)
            }

            return data
        }

        private fun matches(condition: ConditionInstructionItem, input: JsonElement?) : Boolean {
            val data = if (input != null) JsonPathResolver.resolve(input, condition.path) else null

            // A set startsWith decides the match alone, and equality is not checked. Missing or
            // non-string data counts as no match.
            condition.startsWith?.also { startsWith ->
                if (data != null) {
                    return data.stringValueOrNull()?.startsWith(startsWith) ?: false
                }
                return false
            }

            return isEqual(condition.equalsValue, data, input, condition.equalsPath)
        }

        private fun isEqual(
            expected: JsonElement?,
            actual: JsonElement?,
            input: JsonElement?,
            equalsPath: ConditionPath? = null
        ): Boolean {
            // When equalsPath is set and input exists, the expected value is read from the input,
            // and equalsValue is ignored.
            if (equalsPath != null && input != null) {
                val formattedValue = JsonPathResolver.resolve(input, equalsPath)
                return isEqual(formattedValue, actual)
            }

            return isEqual(expected, actual)
        }

        private fun isEqual(expected: JsonElement?, actual: JsonElement?): Boolean {
            // Kotlin null and JsonNull count as equal to each other. All other values need
            // structural equality.
            return expected == actual || ((expected == null || expected is JsonNull) && (actual == null || actual is JsonNull))
        }

        private fun checkChainablesPerformed(
            list: List<ChainableInstruction>,
            config: MirozaConfig?,
            performed: List<*>
        ) {
            // The check compares comma-joined strings, so it depends on order. The same chainables
            // performed in a different order count as a mismatch and are logged.
            val didPerformAllInstructions =
                performed.joinToString(",") == list.joinToString(",", transform = {describeChainable(it)})
            if(!didPerformAllInstructions) {
                config?.logger?.logError("Did not perform all the chainables, Performed: ${
                    performed.joinToString(",")
                } Expected: ${list
                    .map { it.toString() }
                    .toTypedArray()
                    .contentToString()} ")
            }
        }

        /**
         * The chainable's toString is the form compared against the performed list.
         */
        private fun describeChainable(instruction: ChainableInstruction): CharSequence {
            return instruction.toString()
        }
    }
}
