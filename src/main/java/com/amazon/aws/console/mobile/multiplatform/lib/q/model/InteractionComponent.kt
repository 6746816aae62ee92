/*
 * Models an interaction's display blocks as one serializable sealed hierarchy in which every
 * variant carries an id, and sections nest other components. kotlinx.serialization encodes the
 * sealed class polymorphically, tagging each variant with a class discriminator.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.AlertType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.serializers.AlertTypeSerializer
import kotlinx.serialization.Serializable

@Serializable
sealed class InteractionComponent {
    abstract val id: String

    @Serializable
    data class Action(
        override val id: String,
        val webLink: WebLink? = null,
        val cloudWatchLink: CloudWatchTroubleshootingLink? = null
    ) : InteractionComponent()

    @Serializable
    data class Alert(
        override val id: String,
        @Serializable(with = AlertTypeSerializer::class)
        val alertType: AlertType,
        val text: String,
    ) : InteractionComponent()

    @Serializable
    data class Progress(
        override val id: String,
        val step: List<Step>,
    ) : InteractionComponent()

    @Serializable
    data class Resource(
        override val id: String,
        val title: String,
        val link: String,
        val description: String,
        val type: String,
        val arn: String,
        val resourceJsonString: String,
    ) : InteractionComponent()

    @Serializable
    data class ResourceList(
        override val id: String,
        val action: Action?,
        val items: List<Resource>,
    ) : InteractionComponent()

    @Serializable
    data class Section(
        override val id: String,
        val title: String,
        val components: List<InteractionComponent>,
        val action: Action,
    ) : InteractionComponent()

    @Serializable
    data class SuggestionList(
        override val id: String,
        val items: List<Item>,
    ) : InteractionComponent()

    @Serializable
    data class Text(
        override val id: String,
        val text: String,
    ) : InteractionComponent()
}
