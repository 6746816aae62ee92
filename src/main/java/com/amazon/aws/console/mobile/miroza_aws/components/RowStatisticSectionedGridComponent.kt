/*
 * A serializable list item for a sectioned statistic grid, built by the companion factory from a
 * map of JSON props and copied through a JSON round trip. The factory reads three optional props,
 * columns, distribution and sectionTitles, and uses a default for each one that is missing or of
 * the wrong JSON kind. It then passes them, with the common item fields, to the constructor.
 * Separator behaviour comes from the SeparatorProvider defaults, except that the grid names only
 * "label" as an allowed neighbour and uses space between two grids.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle as SeparatorStyle
import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorProvider as SeparableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.FillMode as Distribution

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson
import app.util.asArray as asJsonArray
import app.util.asString
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

/**
 * columns and sectionTitles are nullable here, but the factory passes empty lists instead of null
 * when the props are absent or invalid.
 */
@Serializable
data class RowStatisticSectionedGridComponent(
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
    override var lazyLoading: LazyLoading? = null,
    val columns: List<Int>?,
    val distribution: Distribution,
    val sectionTitles: List<String>?
) : ListItem(), SeparableComponent {

    companion object: ComponentFactory {

        const val NAME = "rowStatisticSectionedGrid"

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
            props: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {

            // Entries that are not integers are dropped rather than failing the build, so columns
            // [2, 1.5, 3] gives [2, 3]. A missing prop, or one that is not an array, gives an
            // empty list.
            val cols = (
                if (props.containsKey("columns") && props["columns"] is JsonArray)
                   props["columns"]?.asJsonArray()
                else
                   null
                )?.mapNotNull {
                    (it as? JsonPrimitive)?.intOrNull
                } ?: listOf()

            // Only a JSON string is handed to fromString. A number, an object or a missing key
            // selects Snap.
            val distribution = if (props.containsKey("distribution") && (props["distribution"] as? JsonPrimitive)?.isString == true) {
                Distribution.fromString(
                    props["distribution"]?.asString() ?: ""
                )
            } else {
                Distribution.Snap
            }

            var sections: List<String> = listOf()

            // Array entries that are not primitives, such as nested arrays or objects, are
            // skipped. A missing prop, or one that is not an array, leaves sections empty.
            if (props.containsKey("sectionTitles") && props["sectionTitles"] is JsonArray) {
               props["sectionTitles"]?.asJsonArray()?.let { array ->
                    sections = array.mapNotNull {
                        (it as? JsonPrimitive)?.asString()
                    }
               }
            }

            // paginatable and isPresentingTooltip are not passed, so they take their constructor
            // default of false.
            return RowStatisticSectionedGridComponent(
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
                lazyLoading = lazyLoading,
                columns = cols,
                distribution = distribution,
                sectionTitles = sections
            )
        }
    }


    /**
     * These three overrides call the SeparatorProvider implementations explicitly by qualifying
     * super with that interface.
     */
    override fun needsSeparation(): Boolean {
        return super<SeparableComponent>.needsSeparation()
    }

    override fun showSeparator(): Boolean {
        return super<SeparableComponent>.showSeparator()
    }

    override fun separatorStyle(): SeparatorStyle {
        return super<SeparableComponent>.separatorStyle()
    }

    override fun canLiveNextTo(): List<String> {
        return listOf("label")
    }

    override fun separatorStyleBetweenSameType(): SeparatorStyle {
        return SeparatorStyle.Space
    }

    override fun makeDeepCopy(): RowStatisticSectionedGridComponent {
        // A JSON round trip through this class's serializer gives a copy that shares no mutable
        // state such as children with the source; it depends on every field being serializable by
        // mirozaAwsJson.
        return mirozaAwsJson.decodeFromString(serializer(), mirozaAwsJson.encodeToString(serializer(), this))
    }
}
