/*
 * Turns a "request:http" component description into a RequestHttpAction. The companion build
 * decodes the object's "properties" and "request" members with the given Json instance and keeps
 * the decoded request instruction. Later, morph reads per-call values for confirmation text,
 * scrape targets and success flags. It then pairs them with the request that the stored
 * instruction produces from the given json and config.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions.instructions

import app.action.ChainedAction
import app.instructions.Properties
import app.instructions.RequestInstruction as RequestPayload
import app.list.Request as ApiRequest
import util.asArray
import util.asBoolean
import app.util.asString
import com.amazon.aws.console.mobile.miroza_aws.actions.Confirmation
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ScrapeComponent
import com.amazon.aws.miroza.MirozaConfig
import mellavo.ComponentAction
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Serializable
class RequestHttpMellaVo(

        private var requestInstruction: RequestPayload,

        override var properties: Properties? = null

) : ComponentAction("request:http", properties) {

    override fun morph(
            values: Map<String, JsonElement>,
            json: JsonElement?,
            config: MirozaConfig?,
            children: List<ComponentAction>,
            index: Int
    ): ChainedAction {

        val confirmationTitle = values["confirmationTitle"]?.let { it.asString() }
        val confirmationMessage = values["confirmationMessage"]?.let { it.asString() }
        val confirmationActionTitle = values["confirmationActionTitle"]?.let { it.asString() }
        // An absent key leaves refreshOnSuccess on, while dismissOnSuccess and silent default to
        // off.
        val refreshOnSuccess = values["refreshOnSuccess"]?.let { it.asBoolean() } ?: true
        val dismissOnSuccess = values["dismissOnSuccess"]?.let { it.asBoolean() } ?: false
        val silent = values["silent"]?.let { it.asBoolean() } ?: false
        val successBannerMessage = values["successBannerMessage"]?.let { it.asString() }

        // Components to scrape; entries without both an id and a property are skipped.
        val scrapeComponents = values["scrapeComponents"]?.asArray()?.map {
            // Array entries that are not objects map to null and are removed by filterNotNull. A
            // missing "scrapeComponents" key gives an empty list.
            if (it is JsonObject) {
                val id = it.jsonObject["id"]?.let { it.asString() }
                val property = it.jsonObject["property"]?.let { it.asString() }
                if (id != null && property != null) {
                    ScrapeComponent().apply {
                        this.id = id
                        this.property = property
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }?.filterNotNull() ?: emptyList()

        // A confirmation exists only when all three strings are present. For example, a title and
        // a message without "confirmationActionTitle" give null, so no confirmation is attached.
        val confirmation = if (confirmationTitle != null && confirmationMessage != null && confirmationActionTitle != null) {
            Confirmation(confirmationTitle, confirmationMessage, confirmationActionTitle)
        } else {
            null
        }

        // When the instruction's morph returns null, this falls back to an ApiRequest made from
        // two empty strings, an empty map and null, so RequestHttpAction always receives a
        // request.
        val requestPayload = requestInstruction.morph(json, config) ?: ApiRequest("", "", emptyMap(), null)
        // The children, json and index arguments pass through unchanged as _instructions,
        // _jsonData and _componentIndex.
        return RequestHttpAction(
            request = requestPayload,
            confirmation = confirmation,
            scrapeComponents = scrapeComponents,
            dismissOnSuccess = dismissOnSuccess,
            silent = silent,
            _instructions = children,
            _jsonData = json,
            _componentIndex = index,
            refreshOnSuccess = refreshOnSuccess,
            overrideSuccessBannerMessage = successBannerMessage
        )
    }

    override fun toString(): String {
        // Both the request instruction and the properties go into the text, which helps tell
        // instances apart in logs.
        return "RequestHttpMellaVo ${requestInstruction} ${properties}"
    }

    companion object {
        /**
         * The type argument is not read here. Every instance built this way carries
         * "request:http".
         */
        fun build(type: String, json: JsonObject, mirozaJson: Json): ComponentAction {

            var properties = Properties()
            // A missing "properties" member, or one that is not an object, leaves the default
            // Properties().
            if (json.containsKey("properties") &&
                    json["properties"] is JsonObject) {

                // The object is re-encoded to a string and decoded with mirozaJson, so that
                // instance's configuration applies to Properties.
                properties = mirozaJson.decodeFromString(
                    Properties.serializer(),
                    mirozaJson.encodeToString(JsonObject.serializer(),
                        json["properties"]?.let { it.jsonObject } ?: JsonObject(emptyMap()))
                )
            }

            // A missing "request" key is encoded as JSON null before decoding. Whether that
            // decodes then depends on RequestPayload's serializer.
            val requestInstruction: RequestPayload = mirozaJson.decodeFromString(
                RequestPayload.serializer(),
                mirozaJson.encodeToString(JsonElement.serializer(), json["request"] ?: JsonNull)
            )

            return RequestHttpMellaVo(
                requestInstruction = requestInstruction,
                properties = properties
            )
        }
    }
}
