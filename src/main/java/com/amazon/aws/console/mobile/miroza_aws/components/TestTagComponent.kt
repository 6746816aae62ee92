/*
 * Describes a list item whose type defaults to "TestTag" and which holds the shared ListItem
 * fields as a kotlinx serializable data class; its deep copy encodes the item with its generated
 * serializer and decodes the text back into a new instance.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import app.action.ChainedAction
import app.list.Target as ComponentTarget
import app.list.ListItem
import app.miroza.mirozaAwsJson
import com.amazon.aws.miroza.LazyLoading
import kotlinx.serialization.Serializable

/**
 * The annotation generates the serializer() that makeDeepCopy relies on, so every property,
 * including the mutable var fields, must itself be serializable.
 */
@Serializable
data class TestTagComponent(
    override val type: String = "TestTag",
    override val id: String,
    override val title: String? = null,
    override val subtitle: String? = null,
    override val accessoryTitle: String? = null,
    override val isEnabled: Boolean = true,
    override val isHidden: Boolean = false,
    override var children: List<ListItem>? = null,
    override val action: ChainedAction? = null,
    override val tooltip: ChainedAction? = null,
    override val target: ComponentTarget? = null,
    override var paginatable: Boolean = false,
    override var style: String? = null,
    override var isPresentingTooltip: Boolean? = null,
    override var lazyLoading: LazyLoading? = null,
) : ListItem() {

    // Round-trips through JSON to get a fully independent copy.
    override fun makeDeepCopy(): TestTagComponent {
        // Encoding and decoding use the same mirozaAwsJson instance, so one configuration governs
        // both directions; a value that fails to encode or decode makes the call throw rather than
        // return a partial copy.
        return mirozaAwsJson.decodeFromString(
            serializer(),
            mirozaAwsJson.encodeToString(serializer(), this)
        )
    }
}
