package com.amazon.aws.console.mobile.multiplatform.lib.service.catalog

import kotlinx.serialization.Serializable

/**
 * Data class representing an AWS service in the app.
 *
 * @property serviceId Identifier of the service
 * @property serviceName Display name of the service
 * @property serviceDescription Description of the service
 * @property serviceIcon Icon of the service
 * @property supportedRegions List of regions supported by the service
 * @property pageType Type of page to display for this service
 * @property navigationTarget Optional navigation target
 * @property webURL Web URL of the service
 * @property arnServiceIds List of ids used for the service in ARN strings
 */
@Serializable
data class Service(
    val serviceId: String,
    val serviceName: String,
    val serviceDescription: String,
    val serviceIcon: String,
    val supportedRegions: List<String>,
    val pageType: PageType,
    val navigationTarget: String? = null,
    val webURL: String,
    val arnServiceIds: List<String>
)
