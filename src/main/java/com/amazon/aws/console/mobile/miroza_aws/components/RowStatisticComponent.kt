/*
 * Defines a serializable list row for statistics, built by its companion factory from the common
 * row fields plus a raw JSON data map. The factory reads an optional truncated flag and optional
 * positive, inactive and negative status-category lists from that map, falling back to false and
 * null when they are absent or malformed. Copies are made by a full JSON encode and decode round
 * trip, so every field must stay serializable for makeDeepCopy to succeed.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryLookup as AccountRepository
import com.amazon.aws.console.mobile.nahual_aws.components.ImageProvider
import com.amazon.aws.console.mobile.nahual_aws.components.Truncatable

import app.action.ChainedAction
import com.amazon.aws.miroza.LazyLoading
import app.miroza.AwsJsonSerializationConfig
import app.instructions2.ComponentFactory
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import app.list.Target as ComponentTarget
import app.list.ListItem
import util.asBooleanOrNull
import util.asJsonArrayOrNull
import util.asJsonObjectOrNull
import util.asStringOrNull

/**
 * The generated serializer() is what makeDeepCopy uses, so a new field needs a serializable type
 * or that copy fails.
 */
@Serializable
data class RowStatisticComponent(
    override val type: String,
    override val id: String,
    override val title: String?,
    override val subtitle: String?,
    override val accessoryTitle: String?,
    override val isEnabled: Boolean,
    override val isHidden: Boolean,
    override var children: List<ListItem>?,
    override val action: ChainedAction?,
    override val tooltip: ChainedAction?,
    override val target: ComponentTarget?,
    override var paginatable: Boolean = false,
    override var style: String? = null,
    override var isPresentingTooltip: Boolean? = false,
    override val truncated: Boolean,
    override val dataStatusCategories: StatusCategories? = null,
    private val showSeparatorOverride: Boolean = true,
    override val group: String = "",
    override val isSelected: Boolean = false,
    override val image: String = "",
    override var lazyLoading: LazyLoading? = null,
) : ListItem(), SeparatorProvider, ImageProvider, Truncatable, AccountRepository, GroupSelectable {
    /**
     * Returns a list holding only the "separator" name.
     */
    override fun canLiveNextTo(): List<String> = listOf("separator")

    override fun separatorStyle(): DividerStyle = DividerStyle.Space

    /**
     * Comes straight from the constructor flag, which defaults to true; build never passes it, so
     * factory-built rows always return true here.
     */
    override fun showSeparator(): Boolean = showSeparatorOverride

    /**
     * Encoding then decoding gives a new instance, including new objects for nested values such as
     * children and lazyLoading, so changes to the copy's var fields do not reach the original.
     */
    override fun makeDeepCopy(): RowStatisticComponent {
        val json = AwsJsonSerializationConfig.getMirozaAwsJson()
        val jsonString = json.encodeToString(serializer(), this)
        return json.decodeFromString(serializer(), jsonString)
    }

    override fun toString(): String {
        // Names every constructor parameter, including the private showSeparatorOverride, so a new
        // field must be added here by hand.
        return "RowStatisticComponent(type=$type, id=$id, title=$title, subtitle=$subtitle, accessoryTitle=$accessoryTitle, isEnabled=$isEnabled, isHidden=$isHidden, children=$children, action=$action, tooltip=$tooltip, target=$target, paginatable=$paginatable, style=$style, isPresentingTooltip=$isPresentingTooltip, truncated=$truncated, dataStatusCategories=$dataStatusCategories, showSeparatorOverride=$showSeparatorOverride, group=$group, isSelected=$isSelected, image=$image, lazyLoading=$lazyLoading)"
    }


    companion object : ComponentFactory {
        /**
         * The type name under which this factory's rows are identified.
         */
        const val NAME = "rowStatistic"

        override fun build(
            type: String,
            id: String,
            title: String?,
            subtitle: String?,
            accessoryTitle: String?,
            isEnabled: Boolean,
            isHidden: Boolean,
            children: List<ListItem>?,
            action: ChainedAction?,
            tooltip: ChainedAction?,
            target: ComponentTarget?,
            data: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?,
        ): ListItem {
            // The flag is taken only when the key exists and asBooleanOrNull gives a value. A
            // missing key, or a value it cannot turn into a boolean, yields false, so the ?: false
            // fallback inside is never reached.
            val truncated = if (data.containsKey("truncated") && data["truncated"]?.asBooleanOrNull() != null) {
                data["truncated"]?.asBooleanOrNull() ?: false
            } else {
                false
            }

            // Parse data status categories if present
            val dataStatusCategories = if (data.containsKey("dataStatusCategories") && data["dataStatusCategories"] is JsonObject) {
                // Reached only when the entry is a JsonObject; any other shape leaves the
                // categories null.
                val categoriesObject = data["dataStatusCategories"]?.asJsonObjectOrNull()
                if (categoriesObject != null) {
                    try {
                        // Each list follows the same rule: a missing key or a non-array value
                        // gives an empty list, and array elements for which asStringOrNull returns
                        // null are dropped. A categories object of {} therefore yields three empty
                        // lists, not null.
                        val positive = categoriesObject["positive"]?.let { element ->
                            if (element is JsonArray) {
                                element.asJsonArrayOrNull()?.mapNotNull { it.asStringOrNull() }
                            } else null
                        } ?: emptyList()
                        
                        val inactive = categoriesObject["inactive"]?.let { element ->
                            if (element is JsonArray) {
                                element.asJsonArrayOrNull()?.mapNotNull { it.asStringOrNull() }
                            } else null
                        } ?: emptyList()
                        
                        val negative = categoriesObject["negative"]?.let { element ->
                            if (element is JsonArray) {
                                element.asJsonArrayOrNull()?.mapNotNull { it.asStringOrNull() }
                            } else null
                        } ?: emptyList()
                        
                        // Named arguments keep the lists matched correctly even though inactive is
                        // parsed before negative.
                        StatusCategories(
                            positive = positive,
                            negative = negative,
                            inactive = inactive
                        )
                    } catch (e: Exception) {
                        // Any exception during parsing drops all three lists together to null
                        // instead of failing the whole build.
                        null
                    }
                } else null
            } else null

            // paginatable, isPresentingTooltip, showSeparatorOverride, group, isSelected and image
            // are not passed, so they keep their constructor defaults.
            return RowStatisticComponent(
                type = type,
                id = id,
                title = title,
                subtitle = subtitle,
                accessoryTitle = accessoryTitle,
                isEnabled = isEnabled,
                isHidden = isHidden,
                children = children,
                action = action,
                tooltip = tooltip,
                target = target,
                style = style,
                truncated = truncated,
                dataStatusCategories = dataStatusCategories,
                lazyLoading = lazyLoading
            )
        }
    }
}
