package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.AlertType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.InteractionComponentJSONKeys
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.InteractionComponentType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.StepState
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
object InteractionComponentDecoder {

    private fun JsonElement.asObject(): JsonObject = jsonObject
    private fun JsonElement.asArray(): JsonArray = jsonArray
    private fun JsonElement.asPrimitive(): JsonPrimitive = jsonPrimitive
    private fun JsonPrimitive.textOrNull(): String? = contentOrNull
    private fun JsonPrimitive.intValueOrNull(): Int? = intOrNull

    /**
     * Decodes JSON-encoded interaction components. We process each array element independently.
     * If it fails to be processed, we catch exceptions independently from the overall loop, preventing
     * decoding other components from failing based on a single component that may be unknown to us.
     *
     * @param components JSON array containing encoded interaction components
     * @return List of decoded InteractionComponent objects in array order
     */
    @Suppress("TooGenericExceptionCaught")
    fun decodeInteractionComponents(components: JsonArray): ArrayList<InteractionComponent> {
        val json = Json {
            ignoreUnknownKeys = true
        }
        return buildList {
            components.forEach { element ->
                try {
                    // A null result means the element was skipped on purpose, so it is left out of
                    // the list rather than added as a placeholder.
                    decodeComponent(element, json)?.let(::add)
                } catch (e: Exception) {
                    AppLogger.e(e.toString(), "Failed to process JsonArray element", null)
                }
            }
        }.run { ArrayList(this) }
    }

    /**
     * Decodes a single interaction component from a JsonElement.
     * Failures while decoding the component body are logged and yield null.
     *
     * @param element JsonElement containing the encoded component
     * @param json Configured JSON instance for decoding
     * @return Decoded InteractionComponent or null if decoding fails
     */
    @Suppress("TooGenericExceptionCaught", "ReturnCount")
    private fun decodeComponent(
        element: JsonElement?,
        json: Json,
    ): InteractionComponent? {
        val jsonElement = element as? JsonObject ?: return null
        val data = jsonElement.asObject()
        // A missing or non-text id falls back to a fresh random UUID, so every component has an id
        // but a repeated decode of the same JSON yields different ids.
        val componentId = data[InteractionComponentJSONKeys.INTERACTION_COMPONENT_ID.key]
            ?.asPrimitive()
            ?.textOrNull()
            ?: Uuid.random().toString()

        // An element without a component body is skipped without logging, unlike body decoding
        // failures below.
        val componentJsonElement = data[InteractionComponentJSONKeys.INTERACTION_COMPONENT.key] ?: return null

        return try {
            decodeComponentBody(componentId, componentJsonElement, json)
        } catch (e: SerializationException) {
            AppLogger.e(e.toString(), "Failed to decode interaction component", null)
            null
        } catch (e: IllegalArgumentException) {
            AppLogger.e(e.toString(), "Invalid format for interaction component", null)
            null
        } catch (e: Exception) {
            AppLogger.e(e.toString(), "Unexpected error decoding interaction component", null)
            null
        }
    }

    /**
     * Decodes the component body based on its type
     *
     * @param componentId Unique identifier for the component
     * @param componentJsonElement JsonElement containing the component data
     * @param json Configured JSON instance for decoding
     * @return Decoded InteractionComponent or null if decoding fails
     */
    private fun decodeComponentBody(
        componentId: String,
        componentJsonElement: JsonElement,
        json: Json,
    ): InteractionComponent? {
        // The type is read from the component object itself; an unrecognised type yields null, so
        // components from a newer schema are dropped quietly instead of raising.
        val componentType = InteractionComponentType.fromJsonObject(componentJsonElement.asObject()) ?: return null

        return when (componentType) {
            InteractionComponentType.TEXT -> decodeText(componentId, componentJsonElement)
            InteractionComponentType.ALERT -> decodeAlert(componentId, componentJsonElement)
            InteractionComponentType.ACTION -> decodeAction(componentId, componentJsonElement, json)
            InteractionComponentType.SUGGESTIONS -> decodeSuggestions(componentId, componentJsonElement, json)
            InteractionComponentType.SECTION -> decodeSection(componentId, componentJsonElement, json)
            InteractionComponentType.PROGRESS -> decodeProgress(componentId, componentJsonElement)
            InteractionComponentType.RESOURCE -> decodeResource(componentId, componentJsonElement, json)
            InteractionComponentType.RESOURCE_LIST -> decodeResourceList(componentId, componentJsonElement, json)
        }
    }

    /**
     * Decodes a text component from its JSON representation
     *
     * @param componentId Unique identifier for the component
     * @param element JsonElement containing the text data
     * @return A Text InteractionComponent or null if the text content is missing
     */
    private fun decodeText(
        componentId: String,
        element: JsonElement,
    ): InteractionComponent? {
        val textData = element.asObject()[InteractionComponentJSONKeys.TEXT.key] ?: return null
        val content = textData.asObject()[InteractionComponentJSONKeys.CONTENT.key]
            ?.asPrimitive()
            ?.textOrNull()
            ?: return null
        return InteractionComponent.Text(componentId, content)
    }

    /**
     * Decodes an alert component from its JSON representation.
     * This isn't the actual serialized form of the alert but the Interaction Component serialized form
     *
     * @param componentId Unique identifier for the component
     * @param element JsonObject containing the alert data
     * @return An Alert InteractionComponent, or null if decoding fails
     */
    private fun decodeAlert(
        componentId: String,
        element: JsonElement,
    ): InteractionComponent? {
        // The alert body is looked up by the type key, not a JSON-keys constant, so it must match
        // the type enum's key.
        val alertComponent = element.asObject()[InteractionComponentType.ALERT.key]?.asObject() ?: return null
        val content = alertComponent[InteractionComponentJSONKeys.CONTENT.key]?.asArray()
        val type = alertComponent[InteractionComponentJSONKeys.TYPE.key]?.asPrimitive()?.textOrNull()

        return if (content != null && type != null) {
            decodeAlert(componentId, content, type)
        } else {
            AppLogger.e("DecodingError", "Missing content or type in alert component", null)
            null
        }
    }

    /**
     * Decodes an action component from its JSON representation
     *
     * @param componentId Unique identifier for the component
     * @param element JsonElement containing the action data
     * @param json Configured JSON instance for decoding
     * @return An Action InteractionComponent or null if decoding fails
     */
    private fun decodeAction(
        componentId: String,
        element: JsonElement?,
        json: Json,
    ): InteractionComponent? {
        val actionData = element?.asObject()?.get(InteractionComponentType.ACTION.key)?.asObject() ?: return null

        // webLink and the troubleshooting link are both optional; an Action with neither is still
        // returned. A malformed link throws from the serializer and drops the whole Action.
        val webLink = actionData["webLink"]?.let { webLink ->
            json.decodeFromJsonElement(WebLink.serializer(), webLink)
        }

        val troubleshootingLink = actionData["moduleLink"]
            ?.asObject()
            ?.get("cloudWatchTroubleshootingLink")
            ?.let { troubleshootingLink ->
                json.decodeFromJsonElement(CloudWatchTroubleshootingLink.serializer(), troubleshootingLink)
            }

        return InteractionComponent.Action(
            id = componentId,
            webLink = webLink,
            cloudWatchLink = troubleshootingLink,
        )
    }

    /**
     * Decodes a section component from its JSON representation
     *
     * @param componentId Unique identifier for the component
     * @param element JsonElement containing the section data
     * @param json Configured JSON instance for decoding
     * @return A Section InteractionComponent or null if decoding fails
     */
    private fun decodeSection(
        componentId: String,
        element: JsonElement?,
        json: Json,
    ): InteractionComponent? {
        val sectionData = element?.asObject()?.get(InteractionComponentType.SECTION.key)?.asObject()
        val content = sectionData?.get(InteractionComponentJSONKeys.CONTENT.key) ?: return null
        // The component id is not passed here; the Section is built entirely from the serialized
        // content, so its id comes from that JSON, not from componentId.
        return json.decodeFromJsonElement(InteractionComponent.Section.serializer(), content)
    }

    /**
     * Decodes a progress component from its JSON representation
     *
     * @param componentId Unique identifier for the component
     * @param element JsonElement containing the progress data
     * @return A Progress InteractionComponent or null if decoding fails
     */
    private fun decodeProgress(
        componentId: String,
        element: JsonElement?,
    ): InteractionComponent? {
        val progressData = element?.asObject()?.get(InteractionComponentJSONKeys.PROGRESS.key)?.asObject() ?: return null
        // A missing content array drops the component, but steps that fail to decode are skipped,
        // so an empty step list is still a valid Progress.
        val steps = progressData[InteractionComponentJSONKeys.CONTENT.key]
            ?.asArray()
            ?.mapNotNull { stepElement ->
                decodeStep(stepElement)
            }?.run { ArrayList(this) } ?: return null
        return InteractionComponent.Progress(componentId, steps)
    }

    /**
     * Decodes a suggestions component from its JSON representation
     *
     * @param componentId Unique identifier for the component
     * @param element JsonElement containing the suggestions data
     * @param json Configured JSON instance for decoding
     * @return A SuggestionList InteractionComponent or null if decoding fails
     */
    private fun decodeSuggestions(
        componentId: String,
        element: JsonElement?,
        json: Json,
    ): InteractionComponent? {
        val suggestionsData = element?.asObject()?.get(InteractionComponentType.SUGGESTIONS.key)?.asObject() ?: return null
        // Unlike Progress, missing items give an empty SuggestionList rather than null.
        val itemsArray = suggestionsData[InteractionComponentJSONKeys.ITEMS.key]?.asArray()
        // decodeItem swallows its own errors, so one bad suggestion removes only that item.
        val items = itemsArray?.mapNotNull { decodeItem(it, json) } ?: emptyList()
        return InteractionComponent.SuggestionList(componentId, items)
    }

    /**
     * Decodes a resource component from its JSON representation
     *
     * @param componentId Unique identifier for the component
     * @param element JsonElement containing the resource data
     * @param json Configured JSON instance for decoding
     * @return A Resource InteractionComponent or null if decoding fails
     */
    private fun decodeResource(
        componentId: String,
        element: JsonElement?,
        json: Json,
    ): InteractionComponent? {
        val resourceData = element?.asObject()?.get(InteractionComponentType.RESOURCE.key)?.asObject() ?: return null
        // As with Section, componentId is not used; the Resource takes whatever the serializer
        // reads from resourceData.
        return json.decodeFromJsonElement(InteractionComponent.Resource.serializer(), resourceData)
    }

    /**
     * Decodes a resource list component from its JSON representation
     *
     * @param componentId Unique identifier for the component
     * @param element JsonElement containing the resource list data
     * @param json Configured JSON instance for decoding
     * @return A Resource List InteractionComponent or null if decoding fails
     */
    private fun decodeResourceList(
        componentId: String,
        element: JsonElement?,
        json: Json,
    ): InteractionComponent? {
        val resourceData = element?.asObject()?.get(InteractionComponentType.RESOURCE_LIST.key)?.asObject() ?: return null
        // componentId is not used here either; the ResourceList comes entirely from the
        // serializer.
        return json.decodeFromJsonElement(InteractionComponent.ResourceList.serializer(), resourceData)
    }

    /**
     * Decodes a single suggestion item from its JSON representation
     *
     * @param element JsonElement containing the suggestion item data
     * @param json Configured JSON instance for decoding
     * @return A decoded Item or null if decoding fails
     */
    @Suppress("TooGenericExceptionCaught")
    private fun decodeItem(
        element: JsonElement,
        json: Json,
    ): Item? {
        return try {
            json.decodeFromJsonElement(Item.serializer(), element)
        } catch (e: Exception) {
            // Logged at debug level, not error, because a skipped item leaves the rest of the list
            // usable.
            AppLogger.d(e.toString(), "Failed to decode suggestion item")
            null
        }
    }

    /**
     * Decodes a progress step from its JSON representation
     *
     * @param element JsonElement containing the step data
     * @return A decoded Step or null if decoding fails
     */
    private fun decodeStep(
        element: JsonElement,
    ): Step? {
        // asObject is called on each step element directly; a non-object element throws rather
        // than returning null.
        val stepObject =
            element
                .asObject()
                .get(InteractionComponentJSONKeys.STEP.key)
                ?.asObject()
                ?: return null

        val id = stepObject[InteractionComponentJSONKeys.ID.key]?.asPrimitive()?.intValueOrNull()
        val label = stepObject[InteractionComponentJSONKeys.LABEL.key]?.asPrimitive()?.textOrNull()
        val stateString = stepObject[InteractionComponentJSONKeys.STATE.key]?.asPrimitive()?.textOrNull()
        // StepState.valueOf throws IllegalArgumentException for an unknown state string; nothing
        // here catches it, so one bad step fails the whole Progress component and decodeComponent
        // logs it as an invalid format.
        val state = stateString?.let { StepState.valueOf(it) }

        // Only entries with text content are kept; the collected list is passed through
        // CollectionUtils.elementOrNull before it becomes the step details.
        val content = stepObject[InteractionComponentJSONKeys.CONTENT.key]?.asArray()?.let {
            buildList {
                it.forEach { element ->
                    val text = element
                        .asObject()
                        .get(InteractionComponentJSONKeys.TEXT.key)
                        ?.asObject()
                        ?.get(InteractionComponentJSONKeys.CONTENT.key)
                        ?.asPrimitive()
                        ?.textOrNull()

                    text?.let(::add)
                }
            }.run(
                List<String>::firstOrNull,
            )
        }

        // id, label and state are all required; content is optional, so a step with no details is
        // still built.
        return if (id != null && label != null && state != null) {
            Step(
                id = id,
                state = state,
                label = label,
                content = content,
            )
        } else {
            null
        }
    }

    /**
     * Builds an alert component from its content and type string
     *
     * @param componentId Unique identifier for the component
     * @param alertContent JSON array containing the content of the alert
     * @param alertType String representation of the alert type
     * @return An Alert InteractionComponent, or null if the type is invalid or the content is empty
     */
    private fun decodeAlert(
        componentId: String,
        alertContent: JsonArray,
        alertType: String,
    ): InteractionComponent? {
        return try {
            // The type string is uppercased before lookup, so "warning" and "WARNING" both
            // resolve; an unmatched name throws IllegalArgumentException, which the catch below
            // turns into a logged null.
            val type = AlertType.valueOf(alertType.uppercase())

            // Streams the JSON elements, maps to only the TEXT, then combines each to a string
            // Can represent each component of the alert as part of the total alert string
            val message =
                alertContent.fold(
                    initial = mutableListOf<String>(),
                ) { acc, element ->
                    acc.apply {
                        element
                            .asObject()[InteractionComponentJSONKeys.TEXT.key]
                            ?.asObject()
                            ?.get(InteractionComponentJSONKeys.CONTENT.key)
                            ?.asPrimitive()
                            ?.textOrNull()
                            ?.let(::add)
                    }
                }.joinToString(
                    separator = "\n",
                )

            // An alert whose entries have no text gives an empty message and is rejected, so an
            // Alert never carries an empty message.
            if (message.isNotEmpty()) {
                InteractionComponent.Alert(
                    id = componentId,
                    alertType = type,
                    text = message,
                )
            } else {
                AppLogger.e("DecodingError", "Alert content is empty", null)
                null
            }
        } catch (e: IllegalArgumentException) {
            AppLogger.e("DecodingError", "Invalid alert type: $alertType", null)
            null
        }
    }
}
