/*
 * Defines a serializable list row that carries a truncation flag and an RGB color alongside the
 * common list-item fields. The companion's build reads "truncated" and "rgbColor" from the JSON
 * payload and parses the color text into three integers. It passes every other field through
 * unchanged and leaves the remaining properties at their defaults. Instance methods report
 * separator behaviour and allowed neighbouring item types, and produce a deep copy by
 * serialization.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle as SeparatorStyle
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryLookup as AccountRepository
import com.amazon.aws.console.mobile.nahual_aws.components.ImageProvider
import com.amazon.aws.console.mobile.nahual_aws.components.Truncatable

import app.action.ChainedAction
import app.instructions2.ComponentFactory
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson as nahualAwsJson
import app.util.JsonStrings
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * makeDeepCopy relies on the serializer generated from this annotation.
 */
@Serializable
data class RowSlateComponent(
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
    var color : Triple<Int, Int, Int>,
    override val dataStatusCategories: StatusCategories? = null,
    private val showSeparatorOverride: Boolean = true,
    override val group: String = "",
    override val isSelected: Boolean = false,
    override val image: String = "",
    override var lazyLoading: LazyLoading? = null
) : SeparatorProvider, ImageProvider, Truncatable, AccountRepository, GroupSelectable,ListItem() {

    /**
     * The companion acts as this row's factory, keyed by NAME.
     */
    companion object : ComponentFactory {
        const val NAME = "rowSlate"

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
            payload: Map<String, JsonElement>,
            style: String?,
            lazyLoading: LazyLoading?
        ): ListItem {
            // A missing "truncated" key yields false.
            val truncated = payload["truncated"]?.let{JsonStrings.asBoolean(it)} ?: false
            // A missing key or an unusable color string both yield Triple(0, 0, 0).
            val color = payload["rgbColor"]?.let{JsonStrings.contentString(it)}
                    ?.let { stringToRGBTriple(it)}?: Triple(0,0,0)

            // build never sets showSeparatorOverride, group, isSelected, image or
            // dataStatusCategories, so rows built here use their defaults, and a separator is
            // shown.
            return RowSlateComponent(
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
                color = color,
                lazyLoading = lazyLoading
            )
        }

        // Keeps only digits and commas, then parses each part; unparsable parts become 0
        fun stringToRGBTriple(str: String): Triple<Int, Int, Int>{
            // The character class also keeps '|' and '^'. A part containing them fails toInt and
            // becomes 0.
            val result = str.replace(Regex("[^0-9|^,]"), "")
            // For example, "rgb(12, 34, 56)" becomes "12,34,56" and then [12, 34, 56]. An empty
            // string splits to [""], which maps to [0].
            val rgbArray =result?.split(",")?.map { colorString ->
                try{
                    colorString.toInt()
                } catch (err: NumberFormatException){
                    0
                }
            }
            // Fewer than three parts, as in "255,0", give black. Parts past the third are ignored,
            // and "1,,2,3" gives (1, 0, 2).
            return rgbArray?.takeIf { it.size >= 3 }?.let { Triple(it[0], it[1], it[2]) } ?: Triple(0,0,0)
        }
    }
    /**
     * This is true unless the constructor was given false.
     */
    override fun showSeparator(): Boolean {
        return showSeparatorOverride
    }

    override fun separatorStyle(): SeparatorStyle {
        return SeparatorStyle.LineWithStartMargin
    }

    /**
     * These are the item type names this row may be placed next to.
     */
    override fun canLiveNextTo(): List<String> {
        return listOf("sectionHeaderColumnStatistic", "sectionHeader", "labelNoDataFound", "selectable")
    }

    // Round-trips through JSON to get an independent copy
    override fun makeDeepCopy(): RowSlateComponent {
        return nahualAwsJson.decodeFromString(serializer(), nahualAwsJson.encodeToString(serializer(), this))
    }
}
