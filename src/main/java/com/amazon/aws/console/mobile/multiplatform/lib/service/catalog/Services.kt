/*
 * Serializable pair of Service lists, with additionalServices kept apart from the main services
 * list.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.catalog

import kotlinx.serialization.Serializable

@Serializable
data class Services(
    val services: List<Service>,
    val additionalServices: List<Service>
)
