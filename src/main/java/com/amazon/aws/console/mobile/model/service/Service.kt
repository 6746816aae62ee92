/*
 * Holds one console service entry as a serializable value: its name, description, icon, region
 * list, page type and web URL.
 */
package com.amazon.aws.console.mobile.model.service

import com.amazon.aws.console.mobile.core.objects.PageType
import kotlinx.serialization.Serializable

/**
 * Only navigationTarget has a default (null), so decoding works without that key; every other
 * property has no default and must be present in the input.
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
    val webURL: String
)
