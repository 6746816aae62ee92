/*
 * Turns a modal action option definition into a list of ModalActionOption values, built from a
 * JSON body and a MirozaConfig. morph first resolves the body through sourceInstructions. In
 * iterable mode it makes one option per element of the resulting array; otherwise it makes a
 * single option from the resolved body. Each option's properties come from
 * PageBuilder.extractProperties, and its conditions come from PageBuilder.conditions.
 */
package com.amazon.aws.console.mobile.miroza_aws.actions.instructions

import mellavo.ComponentAction
import mellavo.morph
import app.instructions.ConditionInstruction
import app.instructions.Properties
import app.instructions.SourceInstructions
import app.miroza.AwsJsonSerializationConfig
import app.util.JsonStrings
import app.util.MirozaJsonFactory
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalActionOption
import com.amazon.aws.miroza.MirozaConfig
import com.amazon.aws.miroza.PageBuilder
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

@Serializable
data class ModalActionOptionInstruction(
    var sourceInstructions: SourceInstructions? = null,
    var properties: Properties,
    var actions: List<ComponentAction>? = null,
    var iterable: Boolean? = null,

    val conditions: List<ConditionInstruction>? = null
) {

    /**
     * Returns an empty list when a required property is missing or the conditions reject the
     * option.
     */
    fun morph(body: JsonElement?, config: MirozaConfig?): List<ModalActionOption> {

        // Falls back to the raw body when there is nothing to resolve
        val bodyElem = (if (body == null)
            sourceInstructions?.resolve(JsonNull)
        else
            sourceInstructions?.resolve(body)) ?: body

        val modalConditions = conditions

        val modalOptionActions = actions

        // Iterable mode needs a non-null raw body; with iterable true and body null, control goes
        // to the single-option branch instead.
        if (iterable == true && body != null) {

            // One option per element of the resolved array
            if (bodyElem is JsonArray) {

                val options = mutableListOf<ModalActionOption>()

                JsonStrings.asJsonArray(bodyElem)?.forEach { el ->

                    val props =
                        PageBuilder.extractProperties(this.properties, el, 0, config)

                    val title = props["title"]?.let { JsonStrings.contentString(it) }
                    val style = props["style"]?.let { JsonStrings.contentString(it) }
                    val image = props["image"]?.let { JsonStrings.contentString(it) }

                    val value = props["value"]

                    // Without conditions an option counts as unblocked and shown.
                    val (blocked, show) = if (modalConditions != null) {
                        PageBuilder.conditions(modalConditions, el)
                    } else
                        Pair(false, true)

                    // An option needs both style and title as strings; image is optional and may
                    // be null.
                    if (style != null && title != null && blocked == false && show == true) {

                        // A missing value becomes the text "null", which parses back to JsonNull.
                        // The nested actions go through the imported morph with a re-parsed copy
                        // of the element.
                        options.add(
                            ModalActionOption(
                                style,
                                title,
                                MirozaJsonFactory.create { ignoreUnknownKeys = true }.parseToJsonElement(value.toString()),
                                modalOptionActions?.let { morph(it, MirozaJsonFactory.create { ignoreUnknownKeys = true }.parseToJsonElement(el.toString()), config) },
                                image
                            )
                        )
                    }
                }

                return options
            }

        } else {

            // This branch also runs when iterable is null or false, using the whole resolved body
            // as one element.
            val props =
                PageBuilder.extractProperties(this.properties, bodyElem, 0, config)

            val title = props["title"]?.let { JsonStrings.contentString(it) }
            val style = props["style"]?.let { JsonStrings.contentString(it) }
            val image = props["image"]?.let { JsonStrings.contentString(it) }
            val value = props["value"]

            val (blocked, show) = if (modalConditions != null) {
                PageBuilder.conditions(modalConditions, bodyElem)
            } else
                Pair(false, true)

            if (style != null && title != null && blocked == false && show == true) {
                return listOf(
                    ModalActionOption(
                        style,
                        title,
                        AwsJsonSerializationConfig.mirozaAwsJson.parseToJsonElement(value.toString()),
                        modalOptionActions?.let { morph(it, AwsJsonSerializationConfig.mirozaAwsJson.parseToJsonElement(bodyElem.toString()), config) },
                        image
                    )
                )
            }
        }

        return emptyList()
    }
}
