/*
 * Builds a TooltipAction from a tooltip component whose type string is supplied by the caller
 * rather than fixed. The companion build keeps that type and decodes only the "properties" member.
 * Later, morph reads display options from values, fills in defaults, and passes the type on as
 * tooltipType.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions.instructions

import app.action.ChainedAction
import com.amazon.aws.console.mobile.miroza_aws.actions.Frequency as ActionSpecifier
import app.instructions.Properties
import util.asBoolean
import app.util.asString
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.miroza.MirozaConfig
import mellavo.ComponentAction
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

@Serializable
class TooltipMellaVo(
    override var type: String,
    override var properties: Properties? = null,
) : ComponentAction(type, properties) {

    override fun morph(
        values: Map<String, JsonElement>,
        json: JsonElement?,
        config: MirozaConfig?,
        children: List<ComponentAction>,
        index: Int
    ): ChainedAction {

        val frequencyString = values["frequency"]?.asString()

        val id = values["id"]?.asString()
        // When keys are absent, the defaults are style "default", alignment "center",
        // arrowDirection "down", and the close button shown.
        val style: String = values["style"]?.asString() ?: "default"
        val alignment: String = values["alignment"]?.asString() ?: "center"
        val arrowDirection: String = values["arrowDirection"]?.asString() ?: "down"
        val showCloseButton: Boolean = values["showCloseButton"]?.asBoolean() ?: true
        val messageTitle: String? = values["messageTitle"]?.asString()
        val messageBody: String? = values["messageBody"]?.asString()
        // Only a JSON primitive whose content parses as an int gives a count. An object, an array,
        // or text such as "2.5" gives null. The same rule applies to maxCount.
        val count: Int? = (values["count"] as? JsonPrimitive)?.intOrNull
        // Frequency stays null when the key is absent. A string that matches no entry's value
        // falls back to SESSION instead of null.
        val frequency = frequencyString?.let { fs ->
            ActionSpecifier.entries.firstOrNull { it.value == fs } ?: ActionSpecifier.SESSION
        }
        val maxCount: Int? = (values["maxCount"] as? JsonPrimitive)?.intOrNull


        return TooltipAction(
            tooltipType = type,
            id = id,
            style = style,
            alignment = alignment,
            arrowDirection = arrowDirection,
            showCloseButton = showCloseButton,
            messageTitle = messageTitle,
            messageBody = messageBody,
            count = count,
            frequency = frequency,
            maxCount = maxCount,
            _instructions = children,
            _jsonData = json,
            _componentIndex = index
        )
    }

    override fun toString(): String {
        // The type is not included in this text, only the properties.
        return "TooltipMellaVo: $properties"
    }

    companion object {
        fun build(type: String, json: JsonObject, mirozaJson: Json): ComponentAction {

            var properties = Properties()
            // A missing "properties" member, or one that is not an object, keeps the default
            // Properties().
            if (json.containsKey("properties") &&
                json["properties"] is JsonObject
            ) {

                properties = mirozaJson.decodeFromString(
                    Properties.serializer(),
                    mirozaJson.encodeToString(
                        JsonObject.serializer(),
                        json["properties"]?.let { it.jsonObject } ?: JsonObject(
                            emptyMap()
                        )
                    )
                )
            }

            // Only the type and the properties are kept. Any other members of json are not read by
            // this builder.
            return TooltipMellaVo(
                type = type,
                properties = properties
            )
        }
    }
}
