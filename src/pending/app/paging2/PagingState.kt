/*
 * Holds a paging snapshot of loaded pages, an optional anchor position, a config and a leading
 * placeholder count, compared field by field.
 */
package app.paging2

import app.notifications.db.DeviceInfo

data class PagingState(
    val pages: List<Any?>,
    val anchorPosition: Int?,
    val config: DeviceInfo,
    val leadingPlaceholderCount: Int
) {
    /**
     * Two states are equal only when all four fields match; pages compare element by element
     * through List equality.
     */
    override fun equals(other: Any?): Boolean {
        return other is PagingState &&
            pages == other.pages &&
            anchorPosition == other.anchorPosition &&
            config == other.config &&
            leadingPlaceholderCount == other.leadingPlaceholderCount
    }

    /**
     * Adds the field hashes, so states that are equal here also hash alike; a null anchor adds 0.
     */
    override fun hashCode(): Int {
        return pages.hashCode() + (anchorPosition?.hashCode() ?: 0) + config.hashCode() +
            leadingPlaceholderCount.hashCode()
    }

    override fun toString(): String {
        return "PagingState(pages=" + pages + ", anchorPosition=" + anchorPosition +
            ", config=" + config + ", leadingPlaceholderCount=" + leadingPlaceholderCount + ")"
    }
}
