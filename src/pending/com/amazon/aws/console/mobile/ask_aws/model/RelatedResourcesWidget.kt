/*
 * Pairs one resource's details with its related resources; both may be absent and default to null.
 */
package com.amazon.aws.console.mobile.ask_aws.model

import kotlinx.serialization.Serializable

@Serializable
data class RelatedResourcesWidget(
    val resourceDetails: Resource? = null,
    val relatedResources: RelatedResources? = null
)
