/*
 * Pairs a possibly null component list with whether a replacement happened.
 */
package app.miroza

import app.list.ListItem

data class ComponentReplaceResult(
    val components: List<ListItem>?,
    val replaced: Boolean
)
