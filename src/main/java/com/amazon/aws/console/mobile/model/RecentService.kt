/*
 * Serializable service entry with display text, icon, supported regions, page type, a web URL, and
 * an optional navigation target.
 */
package com.amazon.aws.console.mobile.model

import com.amazon.aws.console.mobile.core.objects.PageType
import kotlinx.serialization.Serializable

@Serializable
data class RecentService(
    val id: String,
    val displayName: String,
    val serviceDescription: String,
    val serviceIcon: String,
    val supportedRegions: List<String>,
    val pageType: PageType,
    val navigationTarget: String? = null,
    val webURL: String
)
