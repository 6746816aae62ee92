/*
 * Holds a fixed snapshot of a feedback submission and the Builder that assembles it, and only the
 * Builder can create one because the constructor is private. The Builder stores answers as
 * ready-made JSON objects in call order and stores metadata in a map. Locale, location and
 * reference have defaults that chained setters can replace. build copies both collections, so
 * later calls on the same Builder do not change submissions that were already built.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.aperture

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A built Aperture submission, ready to hand to [ApertureClientInterface.submit].
 *
 * Construct one fluently:
 * ```
 * val submission = ApertureSubmission.Builder(form)
 *     .metadata("feedbackCategory", "bug")
 *     .answer(question, "...")
 *     .build()
 * ```
 */
class ApertureSubmission private constructor(
    val form: ApertureForm,
    val locale: String,
    val location: String,
    val reference: String,
    internal val customerResponses: List<JsonObject>,
    internal val metadata: Map<String, String>,
) {
    /**
     * Every method returns the same Builder instance, so calls can chain in any order before
     * build.
     */
    class Builder(private val form: ApertureForm) {
        private val responses = mutableListOf<JsonObject>()
        private val metadata = mutableMapOf<String, String>()

        /** Locale string (e.g. `en_US`). Defaults to `en_US`. */
        private var locale: String = "en_US"

        /** Source surface. Defaults to `MobileConsole`. */
        private var location: String = "MobileConsole"

        /** Reference value. Defaults to `MobileConsole`. */
        private var reference: String = "MobileConsole"

        /**
         * Calling a setter again replaces the earlier value, so the last call wins.
         */
        fun locale(locale: String): Builder {
            this.locale = locale
            return this
        }

        fun location(location: String): Builder {
            this.location = location
            return this
        }

        fun reference(reference: String): Builder {
            this.reference = reference
            return this
        }

        /** Adds a metadata key/value pair (e.g. `feedbackCategory`, `sentiment`, ...). */
        fun metadata(key: String, value: String): Builder {
            // A repeated key overwrites the earlier value rather than adding a second entry.
            metadata[key] = value
            return this
        }

        /** Answers [question] with a per-subtype typed response. */
        fun answer(question: ApertureQuestion.ShortText, answer: String) = appendResponse(question, JsonPrimitive(answer))

        /**
         * The separate overloads accept only the three known question subtypes. All three encode
         * the answer as a JSON string; the subtype only changes the wire response type.
         */
        fun answer(question: ApertureQuestion.LongText, answer: String) = appendResponse(question, JsonPrimitive(answer))

        fun answer(question: ApertureQuestion.Radio, answer: String) = appendResponse(question, JsonPrimitive(answer))

        /**
         * For example, ShortText("Comments?") answered "Great" appends {"question": "Comments?",
         * "pii": false, "response": {"responseType": "text", "responseValue": "Great"}}.
         */
        private fun appendResponse(question: ApertureQuestion, response: JsonElement): Builder {
            responses +=
                JsonObject(
                    mapOf(
                        "question" to JsonPrimitive(question.text),
                        "pii" to JsonPrimitive(question.pii),
                        "response" to
                            JsonObject(
                                mapOf(
                                    "responseType" to JsonPrimitive(question.wireResponseType),
                                    "responseValue" to response,
                                ),
                            ),
                    ),
                )
            // Answering the same question twice appends two separate entries, because responses is
            // a list.
            return this
        }

        /**
         * toList and toMap take copies, so a Builder can keep being used or reused without
         * changing submissions it already produced.
         */
        fun build(): ApertureSubmission = ApertureSubmission(
            form = form,
            locale = locale,
            location = location,
            reference = reference,
            customerResponses = responses.toList(),
            metadata = metadata.toMap(),
        )
    }
}
