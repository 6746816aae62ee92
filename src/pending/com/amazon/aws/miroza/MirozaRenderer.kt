package com.amazon.aws.miroza

import app.action.VoidAction
import app.list.FormState
import app.list.ListItem
import app.util.vd_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.b_2
import ru.d_2
import ru.l

open class MirozaRenderer(
    open val json: d_2 = vd_2.a { c = true },
    override var metricReporter: MetricReporter = NoOpMetricReporter(),
    override var logger: Logger2 = NoOpLogger(),
    override var placeholders: Map<String, VoidAction> = LinkedHashMap(),
    override var debug: Boolean
) : MirozaConfig {
    // Kept apart from json so that only beautify uses these settings; output from toJsonString is
    // unaffected.
    private val jsonPrettify = vd_2.a {
        c = true
        e = true
    }

    // Lets callers pass debug positionally, since json comes first in the primary constructor;
    // every other setting keeps the primary defaults.
    constructor(debug: Boolean) : this(
        json = vd_2.a { c = true },
        metricReporter = NoOpMetricReporter(),
        logger = NoOpLogger(),
        placeholders = LinkedHashMap(),
        debug = debug
    )

    fun <T> toJsonString(serializer: KSerializer<T>, obj: T): String {
        return json.d(serializer, obj)
    }

    // Any exception is swallowed here, so null is the only failure signal callers get.
    fun <T> fromJsonString(serializer: KSerializer<T>, jsonString: String): T? {
        return try {
            json.b(serializer, jsonString)
        } catch (e: Exception) {
            null
        }
    }

    // Only the first entry under "response" is used; null when the key is missing or has no
    // entries. Parse errors are not caught and reach the caller.
    fun componentsWithData(jsonInstructions: String): List<ListItem>? {
        // First element of the "response" array
        val model = l.j(this.json.e(jsonInstructions))["response"]?.let { l.i(it).firstOrNull() }

        if (model != null) {
            return PageBuilder.componentsInstruction(json, model.toString(), null)
        } else {
            return null
        }
    }

    // Any exception, including a missing layout, ends in null rather than propagating.
    fun pageWithData(jsonInstructions: String): FormState? {
        try {
            val rootObject = l.j(this.json.e(jsonInstructions))

            val layout = PageBuilder.pageInstruction(
                json, json.d(
                    b_2.serializer(),
                    rootObject["layout"] as? b_2 ?: JsonNull
                ), this
            )
            if (layout != null) {
                // Extract model data from layout.data if present
                val data1 =
                    l.j(rootObject["layout"]!!)["data"]

                // Return the form state
                return PageBuilder.page(layout, data1 ?: JsonNull, this)
            }
        } catch (e: Exception) {
            // Ignore
        }

        return null
    }

    fun page(jsonInstructions: String, dataJson: String?): FormState? {
        val layout = PageBuilder.pageInstruction(json, jsonInstructions, this)
        // A null dataJson reaches PageBuilder.page as null, not JsonNull as in pageWithData.
        return layout?.let { PageBuilder.page(it, dataJson?.let { json.e(it) }, this) }
    }

    fun page(jsonInstructions: String, data: b_2?): FormState? {
        val layout = PageBuilder.pageInstruction(json, jsonInstructions, this)
        return layout?.let { PageBuilder.page(it, data, this) }
    }

    fun jsonElementToString(jsonElement: b_2): String {
        return json.d(b_2.serializer(), jsonElement)
    }

    // Input that cannot be parsed is returned unchanged, so this never throws.
    fun beautify(jsonString: String): String {
        return try {
            val jsonElement = jsonPrettify.e(jsonString)
            jsonPrettify.d(b_2.serializer(), jsonElement)
        } catch (e: Exception) {
            jsonString
        }
    }
}
