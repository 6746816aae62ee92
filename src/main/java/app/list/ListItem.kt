/*
 * Defines the common shape of a serializable list entry (identity, display text, state flags,
 * nested children, actions and styling hints) with value-based equality. Subclasses supply the
 * fields and makeDeepCopy. The equals and hashCode here compare the same fields and treat children
 * as an unordered collection, so items whose child lists differ only in order are equal and hash
 * alike.
 */
package app.list

import app.action.ChainedAction
import app.list.Target as ComponentTarget
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable

@Serializable
abstract class ListItem {
    abstract val type: String
    abstract val id: String
    abstract val title: String?
    abstract val subtitle: String?
    abstract val accessoryTitle: String?
    abstract val isEnabled: Boolean
    abstract val isHidden: Boolean
    /**
     * Mutable, yet part of equals and hashCode, so reassigning it changes the item's hash.
     */
    abstract var children: List<ListItem>?
    abstract val action: ChainedAction?
    abstract val target: ComponentTarget?
    abstract var paginatable: Boolean
    abstract var lazyLoading: LazyLoading?
    abstract var style: String?
    abstract val tooltip: ChainedAction?
    abstract var isPresentingTooltip: Boolean?

    abstract fun makeDeepCopy() : ListItem

    companion object {
        /**
         * The PROPERTY_ constants below are key strings for attributes that have no field of their
         * own in this class.
         */
        const val INVALID_TYPE = "invalid"

        const val PROPERTY_ACCESSORY_COLOR = "accessoryColor"
        const val PROPERTY_IMAGE = "image"
        const val PROPERTY_SHOW_SEPARATOR = "showSeparator"
        const val PROPERTY_TRUNCATED = "truncated"
    }

    /**
     * Equality ignores lazyLoading and tooltip, so two items that differ only in those compare
     * equal. hashCode leaves out the same two fields, so equal items still hash the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItem) return false

        if (type != other.type) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (accessoryTitle != other.accessoryTitle) return false
        if (isEnabled != other.isEnabled) return false
        if (isHidden != other.isHidden) return false
        // Children match when each list contains all elements of the other, regardless of order.
        if ((children != null || other.children != null) && (
            children == null || other.children == null ||
            !children!!.containsAll(other.children!!) ||
            !other.children!!.containsAll(children!!))) return false
        if (action != other.action) return false
        if (target != other.target) return false
        if (paginatable != other.paginatable) return false
        if (style != other.style) return false
        if (isPresentingTooltip != other.isPresentingTooltip) return false

        return true
    }

    /**
     * Because children pass through toSet, duplicates collapse: [a, a, b] and [a, b] hash the
     * same, which matches equals, where containsAll also treats those two lists as equal.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (accessoryTitle?.hashCode() ?: 0)
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isHidden.hashCode()
        // The children are hashed as a set, so [a, b] and [b, a] hash the same.
        result = 31 * result + (children?.toSet()?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + paginatable.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (isPresentingTooltip?.hashCode() ?: 0)
        return result
    }

}
