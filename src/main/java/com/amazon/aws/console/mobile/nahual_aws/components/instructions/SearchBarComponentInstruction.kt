package com.amazon.aws.console.mobile.nahual_aws.components.instructions

import mellavo.ComponentAction
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarComponent
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.miroza.MirozaConfig
import app.instructions2.ComponentBuilder
import app.instructions2.ComponentInstruction
import app.instructions.ComponentTarget
import app.instructions.ConditionInstruction
import app.instructions.Properties
import app.instructions.SourceInstructions
import app.util.JsonDateUtils
import app.util.JsonStrings
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import app.list.ListItem
import kotlinx.serialization.json.Json

/**
 * Instruction for the search bar component. The search filters and an optional placeholder
 * are read from the constants of its properties.
 */
@Serializable
class SearchBarComponentInstruction(
    override val type: String,
    override val iterable: Boolean? = null,
    override val paginatable: Boolean? = null,
    override val generateChildrenOnly: Boolean? = null,
    override val sourceInstructions: SourceInstructions? = null,
    override val properties: Properties = Properties(),
    override val children: List<ComponentInstruction>? = null,
    override val conditions: List<ConditionInstruction>? = null,
    override val actions: List<ComponentAction>? = null,
    override val tooltip: ComponentAction? = null,
    override val target: ComponentTarget? = null,
    var searchFilters: List<SearchFilter>? = null,
    var placeholder: String? = null
) : ComponentInstruction(
    type = type,
    iterable = iterable,
    paginatable = paginatable,
    generateChildrenOnly = generateChildrenOnly,
    sourceInstructions = sourceInstructions,
    properties = properties,
    children = children,
    conditions = conditions,
    actions = actions,
    tooltip = tooltip,
    target = target
) {

    /**
     * The list returned is new, not the parent's list. An empty parent result gives an empty list.
     */
    override fun morph(json: JsonElement?, config: MirozaConfig?): MutableList<ListItem> {
        val searchParentComponent = super.morph(json, config)
        val lists = mutableListOf<ListItem>()
        searchParentComponent.forEach {
            // Each item from the parent morph is wrapped only when this instruction's type is
            // "searchBar". Any other type passes items through unchanged, so one output item
            // always matches one input item, in the same order.
            if (type == "searchBar") {
                lists.add(
                    SearchBarComponent(
                        item = it,
                        searchFilters = this.searchFilters,
                        placeholder = this.placeholder
                    )
                )
            } else {
                lists.add(it)
            }
        }

        return lists
    }

    companion object : ComponentBuilder {
        override fun build(
            type: String,
            json: JsonObject,
            miroza: Json
        ): ComponentInstruction? {
            // A decode that yields null makes the builder return null, and the constant handling
            // below is skipped.
            return (JsonDateUtils.decodeOrNull(
                miroza,
                serializer(),
                json
            ) as SearchBarComponentInstruction?)?.apply {
                // apply local changes.
                // get search filters
                if (this.properties.constants.containsKey("searchFilters")) {
                    // The constant is used only when it is a JSON array. Otherwise searchFilters
                    // keeps the value decoded from the instruction JSON. A matching array is
                    // passed through miroza.d and decoded as a list of SearchFilter. That decoded
                    // result is assigned even when it is null, so it can clear an earlier value.
                    this.properties.constants["searchFilters"]?.let { JsonStrings.asJsonArray(it) }?.let {
                        searchFilters = JsonDateUtils.decodeStringOrNull(
                            miroza,
                            ListSerializer(SearchFilter.serializer()),
                            miroza.encodeToString(JsonArray.serializer(), it)
                        ) as List<SearchFilter>?
                    }
                }

                // get placeholder if any
                if (this.properties.constants.containsKey("placeholder")) {
                    // Only a constant whose content can be read sets the placeholder. A
                    // non-primitive or null constant leaves any decoded placeholder in place.
                    this.properties.constants["placeholder"]?.let { JsonStrings.contentString(it) }?.let {
                        placeholder = it
                    }
                }
            }
        }
    }
}
