/*
 * Turns JSON instruction strings into list items or form state by handing them to PageBuilder, and
 * also offers plain JSON encode, decode and pretty-print helpers built on the same Json instance.
 * The renderer passes itself to PageBuilder as the MirozaConfig, so the builder reads its metric
 * reporter, logger, placeholders and debug flag. fromJsonString, pageWithData and beautify catch
 * exceptions and fall back to null or the input. componentsWithData and both page overloads call
 * parseToJsonElement outside any try, so malformed JSON reaches the caller as an exception.
 */
package com.amazon.aws.miroza

import app.list.FormState
import app.list.ListItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

open class MirozaRenderer(
    open val json: Json = Json { ignoreUnknownKeys = true },
    override var metricReporter: MetricReporter = NoOpMetricReporter(),
    override var logger: Logger2 = NoOpLogger(),
    override var placeholders: Map<String, () -> String> = LinkedHashMap(),
    override var debug: Boolean
) : MirozaConfig {
    // Kept as its own instance so that prettyPrint only affects beautify and never the compact
    // output of toJsonString or jsonElementToString.
    private val jsonPrettify = Json {
        ignoreUnknownKeys = true
        prettyPrint = true
    }

    // Needed because debug has no default in the primary constructor, so Kotlin cannot skip it;
    // every other argument gets the same default the primary constructor uses.
    constructor(debug: Boolean) : this(
        json = Json { ignoreUnknownKeys = true },
        metricReporter = NoOpMetricReporter(),
        logger = NoOpLogger(),
        placeholders = LinkedHashMap(),
        debug = debug
    )

    fun <T> toJsonString(serializer: KSerializer<T>, obj: T): String {
        return json.encodeToString(serializer, obj)
    }

    fun <T> fromJsonString(serializer: KSerializer<T>, jsonString: String): T? {
        return try {
            json.decodeFromString(serializer, jsonString)
        } catch (e: Exception) {
            null
        }
    }

    // Takes the first element of the top-level "response" array and re-serializes it, so
    // {"response":[A,B]} builds from A only. A missing "response" key or an empty array returns
    // null, and PageBuilder gets no config here.
    fun componentsWithData(jsonInstructions: String): List<ListItem>? {
        // First element of the "response" array
        val model = this.json.parseToJsonElement(jsonInstructions).jsonObject["response"]?.let { it.jsonArray.firstOrNull() }

        if (model != null) {
            return PageBuilder.componentsInstruction(json, model.toString(), null)
        } else {
            return null
        }
    }

    // Any exception returns null, including the one thrown when "layout" is not an object. A
    // missing "layout" is sent to pageInstruction as JsonNull, and a missing "data" becomes
    // JsonNull.
    fun pageWithData(jsonInstructions: String): FormState? {
        try {
            val rootObject = this.json.parseToJsonElement(jsonInstructions).jsonObject

            val layout = PageBuilder.pageInstruction(
                json, json.encodeToString(
                    JsonElement.serializer(),
                    rootObject["layout"] as? JsonElement ?: JsonNull
                ), this
            )
            if (layout != null) {
                // Extract model data from layout.data if present
                val data =
                    rootObject["layout"]!!.jsonObject["data"]

                // Return the form state
                return PageBuilder.page(layout, data ?: JsonNull, this)
            }
        } catch (e: Exception) {
            // Ignore
        }

        return null
    }

    // A null dataJson reaches PageBuilder.page as null, not JsonNull.
    fun page(jsonInstructions: String, dataJson: String?): FormState? {
        val layout = PageBuilder.pageInstruction(json, jsonInstructions, this)
        return layout?.let { PageBuilder.page(it, dataJson?.let { json.parseToJsonElement(it) }, this) }
    }

    fun page(jsonInstructions: String, data: JsonElement?): FormState? {
        val layout = PageBuilder.pageInstruction(json, jsonInstructions, this)
        return layout?.let { PageBuilder.page(it, data, this) }
    }

    fun jsonElementToString(jsonElement: JsonElement): String {
        return json.encodeToString(JsonElement.serializer(), jsonElement)
    }

    // Input that cannot be parsed comes back unchanged.
    fun beautify(jsonString: String): String {
        return try {
            val jsonElement = jsonPrettify.parseToJsonElement(jsonString)
            jsonPrettify.encodeToString(JsonElement.serializer(), jsonElement)
        } catch (e: Exception) {
            jsonString
        }
    }
}
